/*
 * Shows a settings menu as a vertical list with dividers. Each tapped entry becomes a one-shot
 * event on the fragment-scoped settings view model. observeViewModel subscribes to those events
 * and forwards each one to the activity-scoped dashboard view model, either as navigateTo with an
 * action-only direction or as an action passed to runWhenOnline. Logout follows its own path: the
 * adapter starts checkUserHasProjectsBeforeLogout, and in this file logout itself is called only
 * after the parent fragment receives a confirmed dialog result.
 */
package com.solrolio.view.fragment.profile

import profile.adapter.ProfileMenuAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.onboarding3.BaseViewModel
import com.solrolio.R
import com.solrolio.databinding.FragmentSettingsBinding
import com.solrolio.enums.profile.ProfileMenuType
import app.home.CustomerSupportAction
import app.home.DashboardViewModel
import app.home.ShowSnackbarLambda
import app.home.SnackbarLambda
import app.home.SyncLaunchAction
import kotlinx.coroutines.launch
import app.clockin2.MainActivityViewModel
import androidx.navigation.ActionOnlyNavDirections
import app.profile3.ProfileMenuViewModel2
import app.ui.applyTopPaddingInsets
import app.ui.setupVerticalList
import app.ui.signalAsync

class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    /**
     * Activity-scoped, so navigation and the actions passed to runWhenOnline go through the
     * instance shared with the hosting activity, not one tied to this fragment.
     */
    private val profileViewModel: DashboardViewModel by activityViewModels()
    /**
     * Fragment-scoped; it supplies the menu items and every click event, and is also exposed to
     * the base class as viewModel.
     */
    private val settingsViewModel: ProfileMenuViewModel2 by viewModels()
    /**
     * Also activity-scoped; this file uses it only to perform the confirmed logout.
     */
    private val companyViewModel: MainActivityViewModel by activityViewModels()

    // Each menu entry fires its matching event on the settings view model
    private val menuAdapter = ProfileMenuAdapter { type ->
        when (type) {
            ProfileMenuType.PERSONAL_INFO -> settingsViewModel.workScheduleClickEvent.signalAsync()
            ProfileMenuType.COMPANY_INFO -> settingsViewModel.companyClockInClickEvent.signalAsync()
            ProfileMenuType.COMPANY_CLOCK_IN_SETTINGS -> settingsViewModel.projectSettingsClickEvent.signalAsync()
            ProfileMenuType.CONNECTED_SOFTWARE -> settingsViewModel.connectedSoftwareClickEvent.signalAsync()
            ProfileMenuType.CLOCK_IN_SETTINGS -> settingsViewModel.manageSubscriptionClickEvent.signalAsync()
            ProfileMenuType.PERMISSIONS -> settingsViewModel.permissionsClickEvent.signalAsync()
            ProfileMenuType.LANGUAGES -> settingsViewModel.deleteClickEvent.signalAsync()
            ProfileMenuType.WORK_SCHEDULE -> settingsViewModel.companyInfoClickEvent.signalAsync()
            ProfileMenuType.PROJECT_SETTINGS -> settingsViewModel.appInfoClickEvent.signalAsync()
            ProfileMenuType.CUSTOMER_SUPPORT -> settingsViewModel.personalInfoClickEvent.signalAsync()
            ProfileMenuType.MANAGE_SUBSCRIPTION -> settingsViewModel.clockInSettingsClickEvent.signalAsync()
            ProfileMenuType.HELP -> settingsViewModel.helpClickEvent.signalAsync()
            ProfileMenuType.DELETE_COMPANY -> settingsViewModel.languagesClickEvent.signalAsync()
            ProfileMenuType.DELETE_ACCOUNT -> settingsViewModel.headerClickEvent.signalAsync()
            // Logout emits no event; it launches the suspend check in the settings view model's
            // own scope, so the check is not cancelled with this fragment's view, only when that
            // view model is cleared.
            ProfileMenuType.LOGOUT -> {
                settingsViewModel.viewModelScope.launch {
                    settingsViewModel.checkUserHasProjectsBeforeLogout()
                }
            }
            else -> Unit
        }
    }

    /**
     * Hands the fragment-scoped settings view model to the base fragment as the one it works with.
     */
    override val viewModel: BaseViewModel get() = settingsViewModel

    /**
     * The listener is registered on the parent fragment's result manager, so the dialog must set
     * its result under the same key through that parent's manager; a result sent to this
     * fragment's own manager would not reach it.
     */
    override fun onPostSetup() {
        // Result of the logout confirmation dialog
        requireParentFragment().setFragmentResultListener("confirm.logout") { _, bundle ->
            val isConfirmed = bundle.getBoolean("key.action.confirm.result")
            // A missing or false result reads as false, and the user stays logged in.
            if (isConfirmed) {
                // Logout runs on the activity-scoped view model, so it does not depend on this
                // fragment staying alive afterwards.
                companyViewModel.logout()
            }
        }
    }

    override fun setupViews() {
        binding.root.applyTopPaddingInsets()
    }

    override fun observeViewModel() {
        // Base observers attach first, then the menu list and each click event, all bound to
        // viewLifecycleOwner so they are dropped with the view and attached again for a new one.
        super.observeViewModel()
        settingsViewModel.apply {
            // Each emission hands the whole new list to the adapter, replacing what the list
            // shows.
            menuItemsLiveData.observe(viewLifecycleOwner, Observer { menuItems ->
               menuAdapter.submitList(menuItems)
            })
            // These handlers do not navigate directly; they wrap an action built on the dashboard
            // view model and pass it to runWhenOnline, which decides when it runs.
            personalInfoClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.runWhenOnline(CustomerSupportAction(profileViewModel))
            })
            clockInSettingsClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.runWhenOnline(SyncLaunchAction(profileViewModel))
            })
            permissionsClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.navigateTo(ActionOnlyNavDirections(R.id.helpProvider))
            })
            languagesClickEvent.observe(viewLifecycleOwner, Observer {
                // This handler and the next both build the same SnackbarLambda with 0 inside a
                // lambda and invoke it, while companyInfo passes a ShowSnackbarLambda object
                // directly.
                profileViewModel.runWhenOnline { SnackbarLambda(profileViewModel, 0)() }
            })
            headerClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.runWhenOnline { SnackbarLambda(profileViewModel, 0)() }
            })
            companyInfoClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.runWhenOnline(ShowSnackbarLambda(profileViewModel))
            })
            // The remaining handlers navigate by destination id through ActionOnlyNavDirections,
            // which carries no arguments, so a target that needs arguments must get them another
            // way.
            workScheduleClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.navigateTo(ActionOnlyNavDirections(R.id.workScheduleProvider))
            })
            companyClockInClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.navigateTo(ActionOnlyNavDirections(R.id.clockInBarcodeProvider))
            })
            projectSettingsClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.navigateTo(ActionOnlyNavDirections(R.id.companyClockInSetupProvider))
            })
            connectedSoftwareClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.navigateTo(ActionOnlyNavDirections(R.id.inferenceClauseProvider))
            })
            manageSubscriptionClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.navigateTo(ActionOnlyNavDirections(R.id.subscriptionPlansProvider))
            })
            helpClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.navigateTo(ActionOnlyNavDirections(R.id.ConnectedSoftwareDialogProvider))
            })
            deleteClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.navigateTo(ActionOnlyNavDirections(R.id.HowToUsePopupDialogProvider))
            })
            logoutClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.navigateTo(ActionOnlyNavDirections(R.id.bottomSheetLogoutProvider))
            })
            appInfoClickEvent.observe(viewLifecycleOwner, Observer {
                profileViewModel.navigateTo(ActionOnlyNavDirections(R.id.AppInfoPopupDialogProvider))
            })
        }
    }

    override fun setupBindings() {
        with(binding) {
            // setupVerticalList attaches menuAdapter first; the divider and animator settings
            // below then apply to that same list.
            recyclerView.setupVerticalList(menuAdapter)
            recyclerView.apply {
                addItemDecoration(
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                        // If the drawable cannot be loaded, the decoration keeps its default
                        // divider instead of failing.
                        ContextCompat.getDrawable(requireContext(), R.drawable.recycler_divider)
                            ?.let { setDrawable(it) }
                    }
                )
                // With no item animator, list updates from submitList appear without change
                // animations.
                itemAnimator = null
            }
        }
    }
}
