package com.solrolio.view.fragment.project.createFirstProject

import analytics.AnalyticsEvent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentProjectPermissionBinding
import com.solrolio.entity.launch.LaunchPoint
import dagger.hilt.android.AndroidEntryPoint
import permission.ActionProjectPermissionFragmentToHomeHostFragment
import javax.inject.Inject
import androidx.navigation.ActionOnlyNavDirections
import app.permission.ui.ProjectPermissionAdapter
import app.core.PermissionRequester
import app.ui.applyBottomMarginInset
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.ui.signalAsync
import viewmodel.ProjectPermissionViewModel

/**
 * Shows a list of permission items and turns taps on ungranted items into requests: the adapter
 * signals view-model events, and observeViewModel forwards each event to permissionChecker.
 */
@Deprecated("")
@AndroidEntryPoint
class ProjectPermissionFragment :
    Hilt_ProjectPermissionFragment<FragmentProjectPermissionBinding>(
        FragmentProjectPermissionBinding::inflate,
    ) {
    override val viewModel: ProjectPermissionViewModel by viewModels()

    @Inject
    lateinit var permissionChecker: PermissionRequester

    /**
     * A tap on an item whose isGranted is true does nothing, and any ordinal other than 0 to 3
     * falls to the else branch; ordinals 0 and 1 both lead to the notification request.
     */
    val adapter: ProjectPermissionAdapter = ProjectPermissionAdapter { item ->
        with(viewModel) {
            // Cases follow the declaration order of ProjectPermissionType
            when (item.projectPermissionType.ordinal) {
                0 -> if (!item.isGranted) {
                    signalAsync(requestNotificationEvent)
                }

                1 -> if (!item.isGranted) {
                    signalAsync(requestNotificationEvent)
                }

                3 -> if (!item.isGranted) {
                    signalAsync(requestLocationEvent)
                }

                2 -> if (!item.isGranted) {
                    // This case makes no request itself; in this class the background request is
                    // signalled only by the fragment result listener in onPostSetup.
                    navigate(ActionOnlyNavDirections(2131362109))
                }

                else -> Unit
            }
        }
    }

    override fun onPostSetup() {
        // The request fires only when the result bundle carries true under the confirm key; a
        // bundle without that key reads as false, so nothing is requested.
        setFragmentResultListener("background.location.permission") { _, bundle ->
            with(viewModel) {
                if (bundle.getBoolean("key.action.confirm.result")) {
                    signalAsync(requestBackgroundLocationEvent)
                }
            }
        }
    }

    override fun setupViews() {
        binding.logoIV.applyTopMarginInsets()
        binding.nextBtn.applyBottomMarginInset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        // Skip and next run the same steps, setting the Home launch point before navigating with
        // false, and differ only in the analytics event they track.
        binding.skipBtn.setOnSingleClick {
            with(viewModel) {
                navigator.setLaunchPoint(LaunchPoint.Home)
                analytics.track(AnalyticsEvent.PERMISSIONS_SKIP_BTN_CLICKED)
                navigate(ActionProjectPermissionFragmentToHomeHostFragment(false))
            }
        }
        binding.nextBtn.setOnSingleClick {
            with(viewModel) {
                navigator.setLaunchPoint(LaunchPoint.Home)
                analytics.track(AnalyticsEvent.PERMISSIONS_GIVEN_NEXT_BTN_CLICKED)
                navigate(ActionProjectPermissionFragmentToHomeHostFragment(false))
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {

            // Taps in the list depend on these items, since each handler reads
            // projectPermissionType and isGranted from the submitted item.
            permissionItems.observe(viewLifecycleOwner) { items ->
                adapter.submitList(items)
            }

            // Button visibility comes entirely from the view model; these observers copy each
            // emitted value onto the view.
            skipButtonVisible.observe(viewLifecycleOwner) { isVisible ->
                binding.skipBtn.isVisible = isVisible
            }

            nextButtonVisible.observe(viewLifecycleOwner) { isVisible ->
                binding.nextBtn.isVisible = isVisible
            }

            // These events are observed with viewLifecycleOwner, so a request reaches
            // permissionChecker only while the fragment's view exists.
            requestNotificationEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestNotificationPermission()
            }

            requestBackgroundLocationEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestBackgroundLocation()
            }

            requestLocationEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestLocation()
            }
        }
    }

    override fun setupBindings() {
        binding.permissionRV.setupVerticalList(adapter)
    }

    /**
     * All three registrations run before super.onCreate, so permissionChecker is set up before any
     * request made through the observers below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        with(permissionChecker) {
            registerBackgroundLocation(this@ProjectPermissionFragment)
            registerNotification(this@ProjectPermissionFragment)
            registerLocation(this@ProjectPermissionFragment)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy pairs with the registrations made in onCreate.
        permissionChecker.unregisterLaunchers()
        super.onDestroy()
    }
}
