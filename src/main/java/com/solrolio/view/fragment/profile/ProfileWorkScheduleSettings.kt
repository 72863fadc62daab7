/*
 * Shows the work-schedule settings as a vertical list driven by CompanySettingsViewModel2. The
 * view model's profileItems feed a ProfileAdapter, and each row click or toggle is wrapped in an
 * action object and passed to viewModel.b. Values picked on other screens come back as fragment
 * results, and onPostSetup turns each one into another viewModel.b call or a setWorkingHoursTime
 * call. Two view-model events start and stop the location service.
 */
package com.solrolio.view.fragment.profile

import android.os.Build
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.home.AddProjectClickLambda
import app.home.DeleteProjectAction
import app.home.SnackbarLambda
import app.navigation.actions2.HomeHostAddLambda
import app.notifications.ShowMessageAction
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setupVerticalList
import app.ui.startLocationService
import app.ui.stopLocationService
import app.worklog.ExportPayPeriodAction
import com.solrolio.R
import com.solrolio.databinding.FragmentProfileWorkScheduleSettingsBinding
import com.solrolio.enums.traveltime.TravelTimeAllocationType
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.content.res.AppCompatResources
import profile.adapter.ProfileAdapter
import app.profile3.CompanySettingsViewModel2
import app.profile3.CompanyFlagUpdate
import app.profile3.CompanyFlagUpdateAction
import app.profile3.MinutesSettingUpdate
import app.profile3.RoundingSwitchToggle
import app.profile3.UnpaidBreaksToggle
import app.profile3.WorkDaysUpdate
import app.profile3.ClockInTimePicker
import app.profile3.WorkingDaysLambda

@AndroidEntryPoint
class ProfileWorkScheduleSettings :
    Hilt_ProfileWorkScheduleSettings<FragmentProfileWorkScheduleSettingsBinding>(FragmentProfileWorkScheduleSettingsBinding::inflate) {

    override val viewModel: CompanySettingsViewModel2 by viewModels()

    /**
     * The adapter is built when the fragment is constructed, before any view exists; the lambdas
     * read viewModel only when a row fires, so the viewModels() delegate is not resolved here.
     */
    private val adapter = ProfileAdapter(
        onCompanyNameClick = { viewModel.b(ShowMessageAction(viewModel, 1)) },
        onOwnerEmailClick = { viewModel.b(SnackbarLambda(viewModel, 2)) },
        onResetSettingsClick = { viewModel.b(HomeHostAddLambda(viewModel, 2)) },
        onLocationReminderToggled = { isChecked -> viewModel.b(CompanyFlagUpdate(viewModel, isChecked)) },
        onAutoClockInToggled = { isChecked -> viewModel.b(CompanyFlagUpdateAction(viewModel, isChecked) ) },
        onHeadOfficeStartToggled = { isChecked -> viewModel.b(AddProjectClickLambda(viewModel, isChecked, 1)) },
        onClockInClick = { viewModel.b(ClockInTimePicker(viewModel)) },
        onClockOutClick = { viewModel.b(WorkingDaysLambda(viewModel)) },
        onRoundingToggled = { isChecked -> viewModel.b(RoundingSwitchToggle(viewModel, isChecked)) },
        onPayPeriodClick = { viewModel.b(ExportPayPeriodAction(viewModel, 1)) },
        onUnpaidBreaksToggled = { isChecked ->  viewModel.b(UnpaidBreaksToggle(viewModel, isChecked)) }
    )

    override fun setupViews() {
        // The toolbar takes the top inset and the list takes the bottom inset, so content clears
        // the system bars at both ends.
        binding.toolbar.applyTopPaddingInsets()
        binding.recyclerView.applyBottomPaddingInsets()
    }

    override fun setupBindings() = with(binding) {
        val decorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            // If the divider drawable cannot be loaded, getDrawable returns null and the
            // decoration keeps its default drawable.
            AppCompatResources.getDrawable(requireContext(), R.drawable.divider)?.let(::setDrawable)
        }
        recyclerView.setupVerticalList(adapter, decorator)
        // With no item animator, rows redrawn by submitList change without animation.
        recyclerView.itemAnimator = null
    }

    override fun setupWindowInsets() {
        // The base inset handling runs first, then the back button is wired to onRetryClicked.
        super.setupWindowInsets()
        binding.toolbar.setOnBackBtnClickListener { viewModel.onRetryClicked() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // All three observers are tied to viewLifecycleOwner, so they stop once the view is
        // destroyed and never touch a stale binding.
        viewModel.profileItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
        // The message value is ignored; every emission starts the location service.
        viewModel.showMessageEvent.observe(viewLifecycleOwner) { message ->
            requireContext().startLocationService()
        }
        viewModel.navigateBackEvent.observe(viewLifecycleOwner) {
            requireContext().stopLocationService()
        }
    }

    override fun onPostSetup() {
        // getInt returns 0 when the key is absent, so a result without a number still sends 0.
        setFragmentResultListener("number_picker_key") { _, bundle ->
            val number = bundle.getInt("number_picker_key")
            viewModel.b(MinutesSettingUpdate(viewModel, number))
        }
        // If the bundle has no int array, nothing is sent.
        setFragmentResultListener("repeat_days_time") { _, bundle ->
            bundle.getIntArray("repeat_days_time")?.let { workingDays ->
                viewModel.b(WorkDaysUpdate(workingDays, viewModel))
            }
        }
        // Both time pickers use the same hour and minute keys and differ only by request key and
        // the isClockIn flag. A missing key reads as 0, so an empty bundle sets 00:00.
        setFragmentResultListener("time.picker.clock.in") { requestKey, bundle ->
            val selectedHour = bundle.getInt("time.hour")
            val selectedMinute = bundle.getInt("time.minute")
            viewModel.setWorkingHoursTime(selectedHour, selectedMinute, isClockIn = true)
        }
        setFragmentResultListener("time.picker.clock.out") { requestKey, bundle ->
            val selectedHour = bundle.getInt("time.hour")
            val selectedMinute = bundle.getInt("time.minute")
            viewModel.setWorkingHoursTime(selectedHour, selectedMinute, isClockIn = false)
        }

        setFragmentResultListener("result.travel.time.allocation.type.selected") { _, bundle ->
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("key.travel.time.allocation.type", TravelTimeAllocationType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("key.travel.time.allocation.type") as? TravelTimeAllocationType
            }

            // A missing or mistyped allocation type sends nothing to the view model.
            if (type != null) {
               viewModel.b(DeleteProjectAction(viewModel, type, 1))

            }
        }
    }


}
