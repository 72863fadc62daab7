/*
 * Shows the profile help menu as a vertical list that is filled from the view model's
 * menuItemsPublic LiveData. Taps on two menu types log an analytics event and then either navigate
 * or post a snackbar message. Each override extends a setup hook of the base class, and every hook
 * reaches views through a binding that only exists while the fragment's view does.
 */
package com.solrolio.view.fragment.profile

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import analytics.AnalyticsEvent
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseViewModel
import app.profile3.ProfileMenuViewModel
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setupVerticalList
import com.solrolio.R
import com.solrolio.databinding.FragmentProfileHelpBinding
import com.solrolio.enums.profile.ProfileMenuType
import dagger.hilt.android.AndroidEntryPoint
import profile.adapter.ProfileMenuAdapter

@AndroidEntryPoint
class ProfileHelpFragment :
    Hilt_ProfileHelpFragment<FragmentProfileHelpBinding>(ProfileHelpFragmentBindingInflater.INFLATER) {

    override val viewModel by viewModels<ProfileMenuViewModel>()

    /**
     * The adapter is built when the fragment is constructed, but the lambda reads the lazy
     * viewModel only when a tap happens, after the fragment is attached.
     */
    private val adapter = ProfileMenuAdapter { item ->
        with(viewModel) {
            // Only CUSTOMER_SUPPORT and BOOK_DEMO react, and each logs its event before acting;
            // every other menu type is ignored without any feedback.
            when (item) {
                ProfileMenuType.CUSTOMER_SUPPORT -> {
                    analytics.logEvent(AnalyticsEvent.PROFILE_BTN_CUSTOMER_SUPPORT_CLICKED)
                    navigateTo(ActionOnlyNavDirections(2131362080))
                }

                ProfileMenuType.BOOK_DEMO -> {
                    analytics.logEvent(AnalyticsEvent.BOOK_DEMO_CLICKED)
                    snackbarMessages.postValue("https://www.vendor.example/demo")
                }

                else -> Unit
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and the
            // current list is delivered again when the view is recreated.
            menuItemsPublic.observe(viewLifecycleOwner) { adapter.submitList(it) }
        }
    }

    override fun applyWindowInsets() {
        // The force unwrap throws if this runs before the view is created or after it is
        // destroyed.
        with(binding!!) {
            recyclerView.applyBottomPaddingInsets()
            toolbar.applyTopPaddingInsets()
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        binding!!.toolbar.setOnBackBtnClickListener {
            viewModel.onRetryClicked()
        }
    }

    override fun setupRecyclerView() {
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // If the drawable cannot be loaded, the decoration keeps its default divider.
                ContextCompat.getDrawable(requireContext(), R.drawable.rv_divider_vertical)
                    ?.let {
                        setDrawable(it)
                    }
            }
        binding!!.recyclerView.apply {
            setupVerticalList(this@ProfileHelpFragment.adapter, dividerItemDecoration)
            // disable default item animations
            itemAnimator = null
        }
    }
}
