/*
 * Shows the clock-in settings as a vertical list fed by the view model and turns list clicks into
 * view-model calls or dispatched actions. Results from dialogs and screens opened from here, and
 * from the location permission requests, come back as view-model calls or one-shot events. The
 * events observed below then request permissions, redraw the location switches, run the auto
 * punch-out check, or start and stop the location service. The view model is the only shared
 * state, and the permission callbacks are registered in onCreate before any event can ask for a
 * permission.
 */
package com.solrolio.view.fragment.profile

import profile.adapter.ProfileAdapter
import android.os.Build
import android.os.Bundle
import androidx.core.content.edit
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.profile3.LocationReminderToggle
import app.profile3.ProfileViewModel2
import app.profile3.PunchInTypeClickHandler
import app.profile3.PunchInTypeSelected
import app.profile3.ReminderPermissionLauncher
import com.solrolio.databinding.FragmentProfileClockInSettingsBinding
import com.solrolio.enums.PunchInType
import com.solrolio.enums.TimeReminderType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import app.di.ClockInTypeInfoAction
import app.core.PermissionRequester
import app.clockin2.autoPunchOutCheck
import app.navigation.profile.ToPermissionCheckListDirections
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.getExtraIfExist
import app.ui.setupVerticalList
import app.ui.signalAsync
import app.ui.startLocationService
import app.ui.stopLocationService

@AndroidEntryPoint
class ProfileClockInSettingsFragment : Hilt_ProfileClockInSettingsFragment<FragmentProfileClockInSettingsBinding>(FragmentProfileClockInSettingsBinding::inflate) {

    @Inject
    lateinit var permissionChecker: PermissionRequester

    override val viewModel: ProfileViewModel2 by viewModels()

    /**
     * The adapter is built once with the fragment, and each click goes to the view model. The info
     * click uses when as an expression, so it must cover every PunchInType. A new constant will
     * not compile until it is mapped here: AUTO and MANUAL go to the permission checklist, and
     * NO_GPS goes to the info screen.
     */
    private val adapter = ProfileAdapter(
        onPunchInTypeClick = { type -> viewModel.selectPunchInType(type) },
        onPunchInTypeInfoClick = { type ->
            val direction = when (type) {
                PunchInType.AUTO,
                PunchInType.MANUAL -> {
                    ToPermissionCheckListDirections(type)
                }
                PunchInType.NO_GPS -> {
                    ClockInTypeInfoAction(type)
                }
            }
            viewModel.navigateTo(direction)
        },
        onReminderPermissionClick = { viewModel.dispatch(ReminderPermissionLauncher(viewModel)) },
        onLocationReminderClick = { isChecked ->
            viewModel.dispatch(LocationReminderToggle(viewModel, isChecked))
        },
    )

    override fun registerResultListeners() {
        // On confirm, requestPermissionEvent makes observeViewModel call
        // requestBackgroundLocation. On decline, the location switches are redrawn instead.
        setFragmentResultListener("background.location.permission") { _, bundle ->
            if (bundle.getBoolean("key.action.confirm.result")) {
                viewModel.requestPermissionEvent.signalAsync()
            } else {
                viewModel.refreshSwitchersEvent.signalAsync()
            }
        }
        setFragmentResultListener("key.time.reminder.type.selected") { _, bundle ->
            val timeReminder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("key_time_reminder", TimeReminderType::class.java)
            } else {
                bundle.getParcelable("key_time_reminder") as? TimeReminderType
            }
            if (timeReminder != null) {
                // Store the chosen reminder, then reschedule it and reload the list.
                val preferences = viewModel.preferences
                preferences.sharedPreferences.edit {
                    // The reminder is saved as a JSON string under "time.reminder", using the
                    // preferences' own Json instance. Anything that reads it must decode it the
                    // same way.
                    putString("time.reminder", preferences.json.encodeToString(timeReminder))
                }
                val scheduler = viewModel.timeReminderScheduler
                scheduler.cancel()
                scheduler.schedule()
                viewModel.refreshItems()
            }
        }
        // The value under this key from the permission checklist goes to a PunchInTypeSelected
        // bound to the view model.
        setFragmentResultListener("permissions.granted") { _, bundle ->
            bundle.getExtraIfExist("punch.in.type.key", PunchInTypeSelected(viewModel))
        }
        setFragmentResultListener("confirm.change.clock.in.type") { _, bundle ->
            if (bundle.getBoolean("key.action.confirm.result")) {
                bundle.getExtraIfExist("key.punch.in.type.change", PunchInTypeClickHandler(viewModel))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both registrations run before super.onCreate, so their callbacks are in place before
        // observeViewModel can ask for a permission.
        permissionChecker.registerBackgroundLocation(
            fragment = this,
            onBackgroundLocationGranted = {
                viewModel.onBackgroundLocationGranted()
            },
            onPermissionDenied = {
                viewModel.onBackgroundLocationDenied()
            }
        )
        permissionChecker.registerLocation(
            fragment = this,
            onResult = { granted ->
                viewModel.onLocationPermissionResult(granted)
            }
        )
        super.onCreate(savedInstanceState)
    }

    override fun applyWindowInsets() {
        // binding!! throws if it is called while no view exists.
        with(binding!!) {
            toolbar.applyTopPaddingInsets()
            scrollView.applyBottomPaddingInsets()
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        // Back presses on the toolbar go to the view model, which decides what to do.
        binding!!.toolbar.setOnBackBtnClickListener {
            viewModel.onBackClicked()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.profileItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.requestLocationEvent.observe(viewLifecycleOwner) {
            permissionChecker.requestLocation()
        }
        viewModel.refreshSwitchersEvent.observe(viewLifecycleOwner) {
            adapter.refreshLocationSwitchers()
        }
        viewModel.requestPermissionEvent.observe(viewLifecycleOwner) {
            permissionChecker.requestBackgroundLocation()
        }
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            // The check runs in the activity view model's scope, so it is not cancelled when this
            // fragment's view goes away.
            with(activityViewModel) {
                viewModelScope.launch { autoPunchOutCheck() }
            }
        }
        viewModel.startLocationServiceEvent.observe(viewLifecycleOwner) {
            requireContext().startLocationService()
        }
        viewModel.stopLocationEvent.observe(viewLifecycleOwner) {
            requireContext().stopLocationService()
        }
    }

    override fun setupRecyclerView() {
        with(binding!!) {
            recyclerView.setupVerticalList(adapter)
            // Turning off the item animator makes list resubmits and switch redraws update without
            // item animations.
            recyclerView.itemAnimator = null
        }
    }
}
