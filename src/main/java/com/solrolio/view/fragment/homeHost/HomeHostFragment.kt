/*
 * Hosts the bottom-navigation tab shell: a nested NavHostFragment drives the tabs, and this
 * fragment relays child dialog results, wires the location and activity-recognition permission
 * flows, and turns view-model events into navigation-bar state, permission requests and
 * navigation. The order of lifecycle steps matters: permission callbacks are registered in
 * onCreate before super, the nav controller and error badge are bound in onViewCreated, and
 * network observation and profile loading are launched again on every onStart. The
 * DashboardViewModel is scoped to the activity, so its state outlives this fragment's view.
 */
package com.solrolio.view.fragment.homeHost

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.navigation.actions2.toProjectDetailAction
import analytics.AnalyticsEvent
import com.solrolio.R
import com.solrolio.databinding.FragmentHomeHostBinding
import com.solrolio.entity.notificationFlow.NotificationFlow
import com.solrolio.view.customView.navigationBar.ConstructionNavigationBar
import dagger.hilt.android.AndroidEntryPoint
import app.home.DashboardViewModel
import app.navigation.actions2.ActionHomeHostFragmentToEditEmployeeFragment
import com.solrolio.enums.PunchInType
import app.ui.applyGroupPaddingInsets
import app.ui.forwardChildFragmentResults
import app.ui.getExtraIfExist
import app.ui.signalAsync
import app.ui.stopLocationService
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.clockin2.MainActivityViewModel
import app.navigation.BadgePositioner
import app.navigation.NavigationItemListener
import app.core.PermissionRequester
import app.preferences.flow.AppPreferences

@AndroidEntryPoint
class HomeHostFragment :
    Hilt_HomeHostFragment<FragmentHomeHostBinding>(FragmentHomeHostBinding::inflate) {

    /**
     * Scoped to the activity, so fragments in the same activity share this instance and it
     * survives recreation of this fragment.
     */
    private val homeViewModel: DashboardViewModel by activityViewModels()

    @Inject
    lateinit var sessionStore: AppPreferences
    /**
     * Assigned in onViewCreated; calling navigateBack before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController

    @Inject
    lateinit var permissionChecker: PermissionRequester

    /**
     * Exposes the activity-scoped model as the base class's viewModel, so base-class code and this
     * fragment work on the same instance.
     */
    override val viewModel: DashboardViewModel
        get() = homeViewModel

    override fun onPostSetup() {
        // Passes every dialog and screen result key in one call; a new result key has to be added
        // to this list to be covered by it.
        forwardChildFragmentResults(
            "number_picker_key", "repeat_days_time", "repeat_days_reminder", "media_source_key", "photo.camera",
            "delete.company.confirmation", "delete.project.confirmation", "delete.project.confirmation",
            "delete.employee.confirmation", "delete.clock.in.confirmation", "delete.punch.confirmation",
            "delete.break.confirmation", "delete.all.travel.time.confirmation",
            "delete.single.travel.time.confirmation", "key.action.filters.update", "key.action.refresh.employee",
            "confirm.change.user.role", "confirm.complete.project", "confirm.logout", "confirm.pay.period",
            "confirm.pay.plan", "confirm.delete.crew", "confirm.remove.employee", "scroll.project.to.top",
            "result.selected.users", "key.employee.selected", "key.dates.for.export.selected",
            "key.create.crew.result", "key.edit.crew.result", "project.id", "key.worklog.period.filter",
            "key.punches.time.changed", "step.back", "edit.unpaid.break", "delete.unpaid.break",
            "key.disconnect.quick.book", "edit.time.data.changed", "key.adjust.pay.period",
            "result.time.off.reason", "result.daily.comment.reason", "result.time.off.add.time",
            "result.pay.period.setup.finished", "task_created", "task_edited", "note_entered", "note_edited",
            "note_deleted", "delete.clock.in.completed", "employees_selected_ids", "key.is.clock.in.flow",
            "result.project.created", "show.add.employee.dialog", "result.notifications.read",
            "key.confirm.overlapping", "setup.head.office.result", "key.select.project",
            "result.travel.time.entry.modified", "result.delete.travel.time.request"
        )
        // Reads false when the confirm flag is absent. A confirm signals refreshEvents, whose
        // observer requests background location, while a refusal clears offlineEvents.
        setFragmentResultListener("background.location.permission") { _, bundle ->
            if (bundle.getBoolean("key.action.confirm.result")) {
                viewModel.refreshEvents.signalAsync()
            } else {
                viewModel.offlineEvents.value = false
            }
        }

        // changeUserRole runs only when the confirm extra is present; otherwise the result is
        // ignored.
        setFragmentResultListener("permissions.missing.result") { _, bundle ->
            bundle.getExtraIfExist<Boolean>("key.action.confirm.result", viewModel::changeUserRole)
        }

        // The chosen PunchInType reaches setAutomaticPunchInType only when the bundle carries it.
        setFragmentResultListener("permissions.granted") { _, bundle ->
            bundle.getExtraIfExist<PunchInType>("punch.in.type.key", viewModel::setAutomaticPunchInType)
        }

    }

    override fun setupViews() {
        binding.navigationBar.applyGroupPaddingInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        // Logs one analytics event per root tab; any other destination id matches no branch and
        // logs nothing. For example, the notifications tab logs ROOT_TAB_PROFILE_SELECTED.
        binding.navigationBar.onNavDestinationChanged = { destination ->
            when(destination) {
                R.id.navigation_dashboard -> viewModel.analyticsEngine.logEvent(AnalyticsEvent.ROOT_TAB_PROJECTS_SELECTED)
                R.id.navigation_time_work_logs -> viewModel.analyticsEngine.logEvent(AnalyticsEvent.ROOT_TAB_WORKLOG_SELECTED)
                R.id.employeesFragment ->  viewModel.analyticsEngine.logEvent(AnalyticsEvent.ROOT_TAB_EMPLOYEES_SELECTED)
                R.id.navigation_notifications ->   viewModel.analyticsEngine.logEvent(AnalyticsEvent.ROOT_TAB_PROFILE_SELECTED)
            }
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The emitted value goes to setErrorVisibility; the bar's errorView is the badge attached
        // at the end of onViewCreated.
        viewModel.isPunchEnabled.observe(viewLifecycleOwner) { error ->
            binding.navigationBar.setErrorVisibility(error)
        }

        // Carries a menu item id to select; the notification flow below sets it to
        // R.id.employeesFragment to switch tabs.
        viewModel.errorCodeEvents.observe(viewLifecycleOwner) { error ->
            binding.navigationBar.setSelectedItemId(error,)
        }

        viewModel.refreshEvents.observe(viewLifecycleOwner) {
            permissionChecker.requestBackgroundLocation()
        }

        // Each emission triggers an activity-recognition request; the payload is ignored.
        viewModel.snackbarEvents.observe(viewLifecycleOwner) {
            permissionChecker.requestActivityRecognition()
        }

        viewModel.offlineWarningEvent.observe(viewLifecycleOwner) {
        }

        // Each emission stops the location service; the payload is ignored.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            requireContext().stopLocationService()
        }

        // EmployeeDetails and ProjectDetails open a detail screen, with ProjectDetails doing
        // nothing when its id is null. EmployeesList switches tabs indirectly through
        // errorCodeEvents, and UnknownFlow is deliberately a no-op.
        activityViewModel.notificationFlowEvent.observe(viewLifecycleOwner) { notificationFlow ->
            when (notificationFlow) {
                is NotificationFlow.EmployeeDetails -> viewModel.navigateTo(
                    ActionHomeHostFragmentToEditEmployeeFragment(notificationFlow.id)
                )

                is NotificationFlow.EmployeesList ->
                    viewModel.errorCodeEvents.value = R.id.employeesFragment

                is NotificationFlow.ProjectDetails ->
                    notificationFlow.id?.let {
                        viewModel.navigateTo(toProjectDetailAction(it))
                    }

                NotificationFlow.UnknownFlow -> Unit
            }
        }

        activityViewModel.networkListeningEvent.observe(viewLifecycleOwner) {
            // Only the online branch acts; when offline, nothing is done.
            viewModel.whenNetworkState(
                online = viewModel::turnOurGeofencingFlag,
                offline = {}
            )
        }

    }

    /**
     * On the dashboard destination, back is handed to the base class, which leaves this host.
     * Everywhere else, and when there is no current destination, the nested graph pops its own
     * back stack.
     */
    override fun navigateBack() {
        val currentDestination = navController.currentDestination

        if (currentDestination?.id == R.id.dashboardFragment) {
            super.navigateBack()
            return
        }

        navController.navigateUp()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires activity-result registrations before the fragment reaches CREATED,
        // which is why both calls come before super.onCreate. Granting fine location chains
        // straight into the background-location request, because that request follows fine
        // location.
        permissionChecker.registerBackgroundLocation(
            fragment = this,
            onBackgroundLocationGranted = { viewModel.onBackgroundGranted() },
            onPermissionDenied = { viewModel.observerBackgroundGranted() }
        )
        PermissionRequester.registerLocation(
            permissionChecker,
            fragment = this,
            onFineLocationGranted = {
                permissionChecker.requestBackgroundLocation()
            }
        )
        // Skipped when restoring from saved state, so a rotation does not check the subscription
        // again. Running it in viewModelScope lets it outlive the fragment.
        if (savedInstanceState == null) {
            viewModel.viewModelScope.launch {
                viewModel.checkSubscription()
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Pairs with the registrations made in onCreate.
        permissionChecker.unregisterLaunchers()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs in viewModelScope rather than the view lifecycle, and is launched again on every
        // start.
        viewModel.viewModelScope.launch {
            viewModel.observeNetworkState()
        }

        // The profile reloads on each start, but only for a logged-in user.
        if(viewModel.appPreferences.isUserLogged()){
            viewModel.viewModelScope.launch {
                viewModel.loadProfile()
            }
        }

    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's nav_host must be a NavHostFragment, or this cast throws.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        navController = navHostFragment.navController as NavHostController
        val navigationView = binding.navigationBar
        // A null tint lets each icon keep its own drawable colors.
        navigationView.itemIconTintList = null
        navigationView.setupWithNavController(navController)
        // Replaces the selection listener installed by setupWithNavController, so tab clicks go
        // through NavigationItemListener instead.
        navigationView.setOnItemSelectedListener(NavigationItemListener(navigationView, navController))
        // Projects tapped again on its clock screen opens the projects screen (list and map).
        navigationView.setOnItemReselectedListener { if (it.itemId == R.id.navigation_dashboard) navController.navigate(R.id.projectsMainFragment) }

        // Without a menu container, no error badge is created and setErrorVisibility has no badge
        // to show.
        val menuContainer = navigationView.findMenuContainer() ?: return
        var clippedParent: ViewGroup? = null

        // Takes the first FrameLayout child and turns off its clipping, so the badge can draw past
        // the item's bounds.
        for (i in 0 until menuContainer.childCount) {
            val child = menuContainer.getChildAt(i)
            if (child is FrameLayout) {
                clippedParent = child
                clippedParent.clipChildren = false
                clippedParent.clipToPadding = false
                break
            }
        }

        if (clippedParent == null) return

        // Hidden error badge placed in the top end corner of the first menu item container
        val errorView = ImageView(navigationView.context).apply {
            // The badge is a square whose side is the margin_large dimension.
            setImageResource(R.drawable.badge_warning)
            val size = resources.getDimensionPixelSize(R.dimen.margin_large)
            layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.END or Gravity.TOP
            }
            // Starts hidden; isPunchEnabled updates toggle it through setErrorVisibility.
            visibility = View.GONE
        }
        navigationView.errorView = errorView
        clippedParent.addView(errorView)
        ConstructionNavigationBar.disableClipping(clippedParent)
        // Posting defers positioning until after layout, when the item and badge sizes are known.
        errorView.post(BadgePositioner(errorView))
    }

}
