/*
 * Shows the work-schedule settings as a list and passes each row's toggles and clicks to
 * ProfileViewModel, mostly through runWhenOnline. Answers from the picker and confirmation dialogs
 * come back through fragment result listeners keyed by strings, and each one becomes a view model
 * update. The view model's profileItems fill the adapter, canEdit shows or hides the two
 * restriction views, and clock-in and clock-out events start or stop the location service. The
 * base-class hooks below do this wiring, and they read binding with !!, so they must run only
 * while the view exists.
 */
package com.solrolio.view.fragment.employee.employeeProfile

import profile.adapter.ProfileAdapter
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.solrolio.R
import com.solrolio.databinding.FragmentEmployeeWorkScheduleBinding
import com.solrolio.entity.request.UpdateWorkSettingsRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import app.profile2.ClockInTimeLambda
import app.profile2.ClockOutTimeLambda
import app.profile2.ProfileActionLambda
import app.profile2.ProfileViewModel
import app.profile2.UpdateAfterHoursModeEnabledAction
import app.profile2.UpdateTravelTimeEnabledAction
import app.profile2.UpdateEarlyBirdModeEnabledAction
import app.profile2.UpdateUnpaidBreakEnabledAction
import app.profile2.UpdateWorkSettingsClockValuesAction
import app.profile2.WorkSettingsLambda
import app.profile2.WorkSettingsSizeLambda
import androidx.appcompat.content.res.AppCompatResources
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setupVerticalList
import app.ui.startLocationService
import app.ui.stopLocationService

@AndroidEntryPoint
class EmployeeWorkScheduleFragment : Hilt_EmployeeWorkScheduleFragment<FragmentEmployeeWorkScheduleBinding>(FragmentEmployeeWorkScheduleBinding::inflate) {
    override val viewModel: ProfileViewModel by viewModels()

    /**
     * The adapter lives as long as the fragment, not its view. Its callbacks read viewModel only
     * when they are invoked, so building the adapter does not trigger the lazy viewModels()
     * delegate.
     */
    private val adapter: ProfileAdapter = ProfileAdapter(
        onUnpaidBreaksToggled = { isChecked ->
            viewModel.runWhenOnline(UpdateUnpaidBreakEnabledAction(viewModel, isChecked))
        },
        onCompanyNameClick = { viewModel.runWhenOnline { WorkSettingsLambda(viewModel, 0)() } },
        onPayPeriodClick = { viewModel.runWhenOnline(ClockOutTimeLambda(viewModel)) },
        onClockInClick = { viewModel.runWhenOnline(ClockInTimeLambda(viewModel)) },
        onClockOutClick = { viewModel.runWhenOnline { ProfileActionLambda(viewModel, 0)() } },
        onLocationReminderToggled = { isChecked ->
            viewModel.runWhenOnline(UpdateEarlyBirdModeEnabledAction(viewModel, isChecked))
        },
        onAutoClockInToggled = { isChecked ->
            viewModel.runWhenOnline(UpdateAfterHoursModeEnabledAction(viewModel, isChecked))
        },
        onHeadOfficeStartToggled = { isChecked ->
            viewModel.runWhenOnline(UpdateTravelTimeEnabledAction(viewModel, isChecked))
        },
        onPrecisionInfoClick = { viewModel.navigateTo(ActionOnlyNavDirections(R.id.action_precision_info)) },
    )

    override fun onPostSetup() {

        // Listen to dialog result
        setFragmentResultListener("number_picker_key") { _, bundle ->
            val number = bundle.getInt("number_picker_key")
            // getInt returns 0 when the key is missing, so a result without a number is passed on
            // as 0.
            viewModel.runWhenOnline { WorkSettingsSizeLambda(viewModel, number)() }
        }

        setFragmentResultListener("repeat_days_time") { _, bundle ->
            bundle.getIntArray("repeat_days_time")?.let {
                viewModel.runWhenOnline(UpdateWorkSettingsClockValuesAction(viewModel, it))
            }
        }

        setFragmentResultListener("time.picker.clock.in") { _, bundle ->
            val hour = bundle.getInt("time.hour")
            val min = bundle.getInt("time.minute")
            // start = true stores the clock-in time. A missing hour or minute key reads as 0.
            viewModel.setWorkingTime(hour, min, start = true)
        }

        setFragmentResultListener("time.picker.clock.out") { _, bundle ->
            val hour = bundle.getInt("time.hour")
            val min = bundle.getInt("time.minute")
            // start = false stores the clock-out time from the same bundle keys.
            viewModel.setWorkingTime(hour, min, start = false)
        }

        setFragmentResultListener("confirm.reset.settings") { _, bundle ->
            val confirmed = bundle.getBoolean("key.action.confirm.result")
            // A request is sent only on confirmation, and it carries just the user id.
            if (confirmed) {
                val request = UpdateWorkSettingsRequest(userId = viewModel.user.id)
                // Running in viewModelScope ties the update to the view model's lifetime, not the
                // fragment view's.
                viewModel.viewModelScope.launch {
                    viewModel.updateWorkSettingsCoroutine(request)
                }
            }
        }
    }

    override fun setupViews() {
        binding!!.apply {
            toolbar.applyTopPaddingInsets()
            recyclerView.applyBottomPaddingInsets()
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding!!.toolbar.apply {
            // The toolbar back button calls onRetryClicked on the view model.
            setOnBackBtnClickListener {
                viewModel.onRetryClicked()
            }
        }
    }
    override fun observeViewModel() {
        super.observeViewModel()

        // Observing with viewLifecycleOwner stops updates when the view is destroyed. It also
        // avoids stacking observers when the view is recreated.
        viewModel.profileItems.observe(viewLifecycleOwner) { items ->
                adapter.submitList(items)
        }

        // This observer and the next both follow canEdit, and both views show when it is true.
        viewModel.canEdit.observe(viewLifecycleOwner) {
            binding!!.restrictionOverlayView.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.canEdit.observe(viewLifecycleOwner) {
            binding!!.restrictionHeaderTV.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.clockInEvent.observe(viewLifecycleOwner) {
            // Each clock-in event starts the location service. requireContext throws if the
            // fragment is not attached.
            requireContext().startLocationService()
        }

        viewModel.clockOutEvent.observe(viewLifecycleOwner) {
            requireContext().stopLocationService()
        }
    }

    override fun setupBindings() {
        binding!!.let { viewBinding ->
            val itemDecorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // If the drawable can't be loaded, the decoration keeps its default divider.
            AppCompatResources.getDrawable(requireContext(), R.drawable.list_line_divider)?.let {
                itemDecorator.setDrawable(it)
            }
            viewBinding.recyclerView.apply {
                setupVerticalList(this@EmployeeWorkScheduleFragment.adapter, itemDecorator)
                // Setting the animator to null turns off row change animations when submitList
                // updates the list.
                itemAnimator = null
            }
        }
    }
}
