/*
 * Shows the app's permission settings as a list of switches and turns each switch change into a
 * permission request or a system settings screen. The adapter's toggle callback picks a view-model
 * event by item type. The observers in observeViewModel turn those events into PermissionRequester
 * calls or intents. Launchers are registered in onCreate and unregistered in onDestroy. The list
 * is reloaded on every resume and after the two fragment results, so the switches match the real
 * permission state.
 */
package com.solrolio.view.fragment.profile

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import profile.adapter.ProfileAdapter
import com.solrolio.R
import com.solrolio.databinding.FragmentProfilePermissionSettingsBinding
import com.solrolio.enums.ProfileItemType.PERMISSIONS_PHYSICAL_ACTIVITY
import com.solrolio.enums.ProfileItemType.PERMISSIONS_ALLOW_ALWAYS
import com.solrolio.enums.ProfileItemType.PERMISSIONS_BACKGROUND_LOCATION_FOREGROUND
import com.solrolio.enums.ProfileItemType.PERMISSIONS_BATTERY_OPTIMIZATION
import com.solrolio.enums.ProfileItemType.PERMISSIONS_LOCATION_SHARING
import com.solrolio.enums.ProfileItemType.PERMISSIONS_PRECISE_LOCATION
import com.solrolio.enums.ProfileItemType.PERMISSIONS_NOTIFICATION
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setupVerticalList
import app.ui.signal
import app.ui.startActivityOrElse
import javax.inject.Inject
import app.core.PermissionRequester
import app.profile3.PermissionsProfileViewModel

@AndroidEntryPoint
class ProfilePermissionsSettingsFragment : Hilt_ProfilePermissionsSettingsFragment<FragmentProfilePermissionSettingsBinding>(FragmentProfilePermissionSettingsBinding::inflate) {

    @Inject lateinit var permissionChecker: PermissionRequester

    override val viewModel: PermissionsProfileViewModel by viewModels()

    override fun onPostSetup() {
        // The item list is reloaded only when the flag is false. A missing key also reads as
        // false.
        setFragmentResultListener("battery.optimization.result") { _, bundle ->
            if (!bundle.getBoolean("battery.optimizations")) {
                viewModel.loadPermissionItems()
            }
        }
        // Confirming leads on to the system-level background location request through the observer
        // of requestBackgroundLocationPermissionFromSettingsEvent. Declining reloads the items so
        // the switch returns to its real state.
        setFragmentResultListener("background.location.permission") { _, bundle ->
            if (bundle.getBoolean("key.action.confirm.result")) {
                viewModel.requestBackgroundLocationPermissionFromSettingsEvent.signal()
            } else {
                viewModel.loadPermissionItems()
            }
        }
    }

    override fun setupViews() {
        binding.apply {
            toolbar.applyTopPaddingInsets()
            recyclerView.applyBottomPaddingInsets()
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        // The toolbar back button is handed to the view model rather than handled here.
        binding.toolbar.setOnBackBtnClickListener { viewModel.onBackPress() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // Each new list replaces the adapter's contents, so the switch states always come from
            // the view model's latest load.
            permissionItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
            // Only the location switches are refreshed here; the full list is not resubmitted.
            onPermissionStatusChanged.observe(viewLifecycleOwner) { adapter.refreshLocationSwitchers() }
            requestNotificationPermissionEvent.observe(viewLifecycleOwner) { permissionChecker.requestNotificationPermission() }
            requestLocationPermissionEvent.observe(viewLifecycleOwner) { permissionChecker.requestLocation() }
            requestActivityRecognitionPermissionEvent.observe(viewLifecycleOwner) { permissionChecker.requestActivityRecognition() }
            openLocationPermissionLevelSettingsEvent.observe(viewLifecycleOwner) { activityViewModel.openLocationPermissionLevelSettingsEvent.signal() }
            // The foreground-location switch uses the same requester call as location sharing.
            requestForegroundLocationPermissionEvent.observe(viewLifecycleOwner) { permissionChecker.requestLocation() }
            requestBackgroundLocationPermissionEvent.observe(viewLifecycleOwner) {
                // Below API 29 (Q) this event does nothing. With a null launcher the safe call
                // also makes it do nothing. Otherwise fine and coarse location are requested
                // together through the foreground launcher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionChecker.foregroundLocationLauncher?.launch(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    )
                }
            }
            requestBackgroundLocationPermissionFromSettingsEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestBackgroundLocation()
            }
            openAppSettingsEvent.observe(viewLifecycleOwner) {
                this@ProfilePermissionsSettingsFragment.startActivityOrElse(
                    intentUtils.createAppSettingsIntent(requireContext().packageName)
                )
            }
            openBatteryOptimizationSettingsEvent.observe(viewLifecycleOwner) {
                this@ProfilePermissionsSettingsFragment.startActivityOrElse(
                    Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                )
            }
        }
    }

    override fun setupBindings() {
        binding.recyclerView.setupVerticalList(
            adapter,
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                AppCompatResources.getDrawable(requireContext(), R.drawable.list_divider)?.let { setDrawable(it) }
            }
        )
        // Item animations are turned off, since the list is resubmitted on every resume and after
        // each result.
        binding.recyclerView.itemAnimator = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All launchers are registered before super.onCreate, so they exist before the fragment's
        // own creation goes on. The foreground launcher also gets two callbacks on the activity
        // view model: one for repeated denial and one for a grant.
        with(permissionChecker) {
            registerNotification(this@ProfilePermissionsSettingsFragment)
            registerLocation(this@ProfilePermissionsSettingsFragment)
            registerActivityRecognition(this@ProfilePermissionsSettingsFragment)
            registerBackgroundLocation(this@ProfilePermissionsSettingsFragment)
            registerForegroundLocation(
                this@ProfilePermissionsSettingsFragment,
                { activityViewModel.onForegroundLocationPermissionDeniedTooManyTimes() },
                { activityViewModel.onForegroundLocationPermissionGranted() }
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // This undoes the registrations made in onCreate and runs before the superclass teardown.
        permissionChecker.unregisterLaunchers()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up grants the user changed in system settings while the fragment
        // was paused.
        viewModel.loadPermissionItems()
    }

    // Switching on requests a missing permission; switching off opens the matching settings screen.
    private val adapter = ProfileAdapter(
        onPermissionToggled = { isEnabled, type ->
            val checker = viewModel.checker
            val (hasPermission, event) = when (type) {
                // Each branch pairs the current permission status with the event to signal when
                // the switch is turned on while that permission is missing. Types not listed
                // return with no effect.
                PERMISSIONS_NOTIFICATION -> checker.hasNotificationPermission() to viewModel.requestNotificationPermissionEvent
                PERMISSIONS_LOCATION_SHARING -> checker.hasLocationPermission() to viewModel.requestLocationPermissionEvent
                PERMISSIONS_PHYSICAL_ACTIVITY -> checker.hasActivityRecognitionPermission() to viewModel.requestActivityRecognitionPermissionEvent
                // Precise location is checked through locationPermissionHelper, not through
                // checker, and leads to the location permission level settings.
                PERMISSIONS_PRECISE_LOCATION -> viewModel.locationPermissionHelper.hasNecessaryLocationPermissions() to viewModel.openLocationPermissionLevelSettingsEvent
                PERMISSIONS_BACKGROUND_LOCATION_FOREGROUND -> checker.hasLocationPermission() to viewModel.requestForegroundLocationPermissionEvent
                PERMISSIONS_ALLOW_ALWAYS -> checker.hasFullLocationPermissions() to viewModel.requestBackgroundLocationPermissionEvent
                PERMISSIONS_BATTERY_OPTIMIZATION -> checker.isBatteryEnabled() to viewModel.openBatteryOptimizationSettingsEvent
                else -> return@ProfileAdapter
            }
            if (isEnabled && !hasPermission) {
                // Example: ALLOW_ALWAYS switched on without full location permissions signals the
                // background event, which on API 29+ launches the fine and coarse request.
                // Switching on when the permission is already held does nothing.
                event.signal()
            } else if (!isEnabled && type != PERMISSIONS_BATTERY_OPTIMIZATION) {
                // Any non-battery switch turned off opens the app's settings page, since a
                // permission cannot be revoked from inside the app.
                viewModel.openAppSettingsEvent.signal()
            } else if (!isEnabled && type == PERMISSIONS_BATTERY_OPTIMIZATION) {
                // Turning battery optimization off always opens the battery optimization settings,
                // the same screen its turn-on event opens.
                viewModel.openBatteryOptimizationSettingsEvent.signal()
            }
        }
    )
}
