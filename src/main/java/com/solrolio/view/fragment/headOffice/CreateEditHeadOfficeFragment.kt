/*
 * Connects the two toggles on the head office create and edit screen to two observable values in
 * the view model. A change to either toggle logs an on or off analytics event and then stores the
 * new state in the view model. observeViewModel watches those values and pushes them back into the
 * toggles with setState, so a rebuilt view shows the stored state.
 */
package com.solrolio.view.fragment.headOffice

import analytics.AnalyticsEvent
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentCreateEditHeadOfficeBinding
import dagger.hilt.android.AndroidEntryPoint
import project.headoffice.HeadOfficeViewModel
import tooltip.showTooltip

@AndroidEntryPoint
class CreateEditHeadOfficeFragment :
    Hilt_CreateEditHeadOfficeFragment<FragmentCreateEditHeadOfficeBinding>(
        FragmentCreateEditHeadOfficeBinding::inflate,
    ) {

    /**
     * The viewModels() delegate scopes this view model to the fragment, so the stored toggle
     * states outlive the view itself.
     */
    override val viewModel: HeadOfficeViewModel by viewModels()

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        childBinding.firstToggle.onToggleChanged = { isPermissionGranted ->
            viewModel.apply {
                when (isPermissionGranted) {
                    true -> {
                        analyticsEngine.logEvent(AnalyticsEvent.BEG_OF_DAY_TOGGLE_TURNED_ON)
                    }

                    false -> {
                        analyticsEngine.logEvent(AnalyticsEvent.BEG_OF_DAY_TOGGLE_TURNED_OFF)
                    }
                }
                // Storing the flag here lets the observer in observeViewModel restore the toggle
                // when the view is recreated.
                startDayClockInEnabled.value = isPermissionGranted
            }
        }
        childBinding.secondToggle.onToggleChanged = { isPermissionGranted ->
            viewModel.apply {
                when (isPermissionGranted) {
                    true -> {
                        analyticsEngine.logEvent(AnalyticsEvent.END_OF_DAY_TOGGLE_TURNED_ON)
                    }

                    false -> {
                        analyticsEngine.logEvent(AnalyticsEvent.END_OF_DAY_TOGGLE_TURNED_OFF)
                    }
                }
                endDayClockOutEnabled.value = isPermissionGranted
            }
        }
        // The tooltip is anchored to the clicked view and tied to viewLifecycleOwner.
        childBinding.secondToggle.onInfoIconClicked = {
            showTooltip(
                anchorView = it,
                tooltip = tooltips.createTooltip(requireContext(), viewLifecycleOwner, 2132017240)
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // Observers bound to viewLifecycleOwner stop when the view is destroyed, so
            // childBinding is not touched after that.
            startDayClockInEnabled.observe(viewLifecycleOwner) { enabled ->
                childBinding.firstToggle.setState(enabled)
            }
            endDayClockOutEnabled.observe(viewLifecycleOwner) { enabled ->
                childBinding.secondToggle.setState(enabled)
            }
        }
    }
}
