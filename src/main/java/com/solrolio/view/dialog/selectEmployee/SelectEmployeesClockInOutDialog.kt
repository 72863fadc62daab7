/*
 * Shows a bottom sheet that lists employees for selection. The adapter's change callback rewrites
 * the view model's employeeItems list. The observers then push that list back into the adapter and
 * drive the clock button, subtitle and add button from view model LiveData. Clicking the clock
 * button collects the selected user ids and the isClockIn flag into a result bundle.
 */
package com.solrolio.view.dialog.selectEmployee

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.clockin.viewmodel.ClockInEmployeeSelectViewModel
import app.clockin.viewmodel.ProfileClockInDialogAction
import app.clockin.viewmodel.ProfileClockInNetworkAction
import com.solrolio.databinding.DialogSelectEmployeeClockInOutDialogBinding
import com.solrolio.entity.recyclerView.selectEmployee.SelectEmployeeItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.employees.SelectEmployeeAdapter
import selectemployee.BottomSheetShowListener
import selectemployee.SelectAllClickListener
import app.ui.applyBottomMarginInset
import app.ui.setOnSingleClick
import app.ui.setupVerticalList

@AndroidEntryPoint
class SelectEmployeesClockInOutDialog : Hilt_SelectEmployeesClockInOutDialog<DialogSelectEmployeeClockInOutDialogBinding>(
    DialogSelectEmployeeClockInOutDialogBinding::inflate
) {

    override val viewModel: ClockInEmployeeSelectViewModel by viewModels()

    // Replaces the changed user in the list and refreshes the clock button visibility
    private val adapter = SelectEmployeeAdapter {
        // The callback's argument is the changed user. It is matched by id against AssignedUser
        // items only, and every other item kind passes through unchanged.
        val employeeItems = viewModel.employeeItems
        val updatedItems = employeeItems.value?.map { item ->
            if (item is SelectEmployeeItem.AssignedUser && item.user.id == it.id) item.copy(it) else item
        }
        // When the list has no value yet, nothing is written and hasSelection is left as it was.
        if (updatedItems != null) {
            // Assigning the value triggers the employeeItems observer, which resubmits the rebuilt
            // list to the adapter.
            employeeItems.value = updatedItems
            viewModel.hasSelection.postValue(viewModel.hasSelectedEmployees())
        }
    }

    override fun initViews() {
        binding.root.applyBottomMarginInset()
    }

    override fun setupClickListeners() {
        with(binding) {
            // Only attaches the adapter and a vertical layout to the recycler view; no click
            // listeners are set here.
            employeeRV.setupVerticalList(
                adapter = adapter
            )
        }
    }

    override fun onViewReady() = with(binding) {
        clockButton.setOnSingleClick {
            // Example: AssignedUser items with ids a, b and c, where only b is selected, give [b].
            // A null list gives an empty array, so a result is still posted.
            val selectedIds = viewModel.employeeItems.value
                ?.filterIsInstance<SelectEmployeeItem.AssignedUser>()
                ?.filter { item -> item.user.isSelected }
                ?.map { item -> item.user.id }
                ?: emptyList()
            viewModel.postResult(
                bundleOf(
                    "employees_selected_ids" to selectedIds.toTypedArray(),
                    "key.is.clock.in.flow" to viewModel.clockInArgs.isClockIn
                ),
                "employees_selected_ids"
            )
            // Runs only after postResult has been handed the bundle.
            viewModel.notifyEvent()
        }
        subtitleText.setOnClickListener(SelectAllClickListener(this@SelectEmployeesClockInOutDialog))
        addEmployeeButton.setOnSingleClick {
            // Both actions get the view model and 0; which one runs depends on whenNetworkState.
            viewModel.whenNetworkState(
                ProfileClockInDialogAction(viewModel, 0),
                ProfileClockInNetworkAction(viewModel, 0)
            )
        }
    }

    override fun observeViewModel() {
        // Calling super first keeps the base class observers registered alongside these.
        super.observeViewModel()
        with(viewModel) {
            employeeItems.observe(this@SelectEmployeesClockInOutDialog) { items ->
                adapter.submitList(items)
            }
            titleText.observe(this@SelectEmployeesClockInOutDialog) { title ->
                binding.clockButton.text = title
            }
            hasSelection.observe(this@SelectEmployeesClockInOutDialog) { hasSelection ->
                binding.clockButton.isVisible = hasSelection
            }
            emptyMessage.observe(this@SelectEmployeesClockInOutDialog) { emptyMessage ->
                binding.subtitleText.text = emptyMessage
            }
            // The event payload is ignored, and every row is rebound from the adapter's current
            // list.
            errorEvent.observe(this@SelectEmployeesClockInOutDialog) {
                adapter.notifyDataSetChanged()
            }
            addEmployeeEnabled.observe(this@SelectEmployeesClockInOutDialog) { isAddEmployeeEnabled ->
                binding.addEmployeeButton.isVisible = isAddEmployeeEnabled
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from super is used as a BottomSheetDialog so the show listener is attached
        // before it is returned.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener(BottomSheetShowListener())

        return dialog
    }
}
