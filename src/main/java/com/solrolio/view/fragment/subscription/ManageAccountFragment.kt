package com.solrolio.view.fragment.subscription

import com.solrolio.databinding.FragmentManageAccountBinding
import app.onboarding3.BaseViewModel
import app.profile.ProfileActionLambda
import app.profile.ProfileViewModel
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setupVerticalList
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.m
import profile.adapter.ProfileAdapter
import resources.DrawableResources

class ManageAccountFragment : Hilt_ManageAccountFragment<FragmentManageAccountBinding>(FragmentManageAccountBinding::inflate) {

    private val viewModel by viewModels<ProfileViewModel>()
    /**
     * Retry goes through runWhenOnline, so the profile action runs only when online.
     */
    private val adapter = ProfileAdapter(
        onRetryClick = { viewModel.runWhenOnline(ProfileActionLambda(viewModel, 0)) }
    )

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupViews() {
        with(binding) {
            applyTopPaddingInsets(toolbar)
            applyBottomPaddingInsets(recyclerView)
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        with(binding) {
            toolbar.setOnBackBtnClickListener {
                viewModel.onRetryClicked()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Observing with viewLifecycleOwner stops list updates once the view is destroyed, even if
        // the fragment lives on.
        viewModel.profileItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun setupBindings() {
        with(binding) {
            recyclerView.setupVerticalList(
                adapter = adapter,
                decor = m(requireContext()).apply {
                    // The drawable is applied only when found; otherwise the decoration keeps its
                    // default.
                    DrawableResources.getDrawable(requireContext(), 2131231862)
                        ?.let { a = it }
                }
            )
            // With no item animator, submitList updates show without change animations.
            recyclerView.itemAnimator = null
        }
    }

}
