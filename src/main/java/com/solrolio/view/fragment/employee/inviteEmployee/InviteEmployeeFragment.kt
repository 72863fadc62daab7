/*
 * Hosts a tabbed pager whose pages come from the view model's tabs list, building the adapter and
 * tab strip on the first emission for each view. Taps on the toolbar back button and page changes
 * go straight to the view model, and after setup the two child result keys are handed to
 * forwardChildFragmentResults.
 */
package com.solrolio.view.fragment.employee.inviteEmployee

import androidx.fragment.app.viewModels
import com.solrolio.view.fragment.base.BaseFragment
import app.onboarding3.BaseViewModel
import com.solrolio.databinding.FragmentInviteEmployeeBinding
import com.solrolio.enums.tabs.InviteEmployeeTab
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.user.register.InviteTabsViewModel
import app.pager.ScreenPagerAdapter
import app.invite.InviteEmployeeTabsState
import app.ui.PageSelectedListener
import app.ui.applyTopPaddingInsets
import app.ui.forwardChildFragmentResults

@AndroidEntryPoint
class InviteEmployeeFragment :
    Hilt_InviteEmployeeFragment<FragmentInviteEmployeeBinding>(FragmentInviteEmployeeBinding::inflate) {

    override val viewModel: InviteTabsViewModel by viewModels()

    /**
     * Held alongside the pager's adapter; a new instance replaces it whenever a view receives its
     * first tabs emission.
     */
    private var tabsAdapter: ScreenPagerAdapter<InviteEmployeeTab>? = null

    override fun onPostSetup() {
        forwardChildFragmentResults(
            "key.result.user.role",
            "result.phone.number.region"
        )
    }

    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        binding.toolbar.setOnBackBtnClickListener { viewModel.onRetryClicked() }

        // Each page selection calls triggerResetNow, whether it comes from swiping or from tapping
        // a tab.
        binding.inviteVP.registerOnPageChangeCallback(PageSelectedListener {
            viewModel.triggerResetNow()
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.tabs.observe(viewLifecycleOwner) { tabs ->
            // The pager and its tabs are set up only once per view, on the first emission
            if (binding.inviteVP.adapter == null) {
                tabsAdapter = ScreenPagerAdapter(tabs, this@InviteEmployeeFragment)

                binding.apply {
                    inviteVP.adapter = tabsAdapter

                    // ViewPager2 rejects a limit below 1, so the floor matters: 3 tabs give 2,
                    // while 1 or 0 tabs give 1.
                    val pageLimit = maxOf(tabs.size - 1, 1)
                    inviteVP.offscreenPageLimit = pageLimit
                    TabLayoutMediator(
                        tabLayout,
                        inviteVP,
                        InviteEmployeeTabsState(this@InviteEmployeeFragment, tabs)
                    ).attach()
                }
            }
        }
    }
}
