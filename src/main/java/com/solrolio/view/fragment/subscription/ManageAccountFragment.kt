/*
 * Shows a profile list backed by ProfileViewModel: observeViewModel pushes each profileItems
 * emission into a ProfileAdapter, and setupBindings attaches that adapter to a vertical list with
 * dividers. Overrides that call super keep the base behaviour before adding their own.
 */
package com.solrolio.view.fragment.subscription

import com.solrolio.databinding.FragmentManageAccountBinding
import app.profile.ProfileActionLambda
import app.profile.ProfileViewModel
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setupVerticalList
import androidx.fragment.app.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import profile.adapter.ProfileAdapter

class ManageAccountFragment : Hilt_ManageAccountFragment<FragmentManageAccountBinding>(FragmentManageAccountBinding::inflate) {

    override val viewModel: ProfileViewModel by viewModels()
    /**
     * The adapter is created with the fragment, before any view exists; its retry lambda reads
     * viewModel only when a retry is clicked and routes the action through runWhenOnline.
     */
    private val adapter = ProfileAdapter(
        onRetryClick = { viewModel.runWhenOnline { ProfileActionLambda(viewModel, 0)() } }
    )

    override fun setupViews() {
        with(binding) {
            toolbar.applyTopPaddingInsets()
            recyclerView.applyBottomPaddingInsets()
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

        viewModel.profileItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun setupBindings() {
        with(binding) {
            recyclerView.setupVerticalList(
                adapter = adapter,
                decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    // If the drawable lookup returns null, the divider keeps its default drawable.
                    AppCompatResources.getDrawable(requireContext(), 2131231862)
                        ?.let { setDrawable(it) }
                }
            )
            // Without an animator, list updates from submitList appear without change animations.
            recyclerView.itemAnimator = null
        }
    }

}
