/*
 * Bottom-sheet dialog for picking employees from a list, with an adapter bound to the view model's
 * employees. Taps on rows make the view model recompute the selection. That drives the confirm
 * button's visibility and the select-all label. Confirming packs the selected employees into a
 * bundle under "selected_employees", hands it to the view model and then dismisses. The base class
 * calls initViews, setupClickListeners and observeViewModel, and binding and viewModel are used
 * only from those hooks.
 */
package com.solrolio.view.dialog.selectEmployee

import adapters.EmployeeSelectAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.DialogAssignEmployeesBinding
import com.solrolio.viewModel.dialog.selectEmployee.AssignEmployeesViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import extensions.customize
import extensions.respectBottomInsets
import extensions.setSafeOnClickListener

@AndroidEntryPoint
class AssignEmployeesDialog :
    Hilt_AssignEmployeesDialog<DialogAssignEmployeesBinding>(
        DialogAssignEmployeesBinding::inflate
    ) {
    private val _viewModel: AssignEmployeesViewModel by viewModels()

    /**
     * Built when the fragment is constructed, but the lambda reads viewModel only when a row
     * toggles. By then the view model is available.
     */
    private val adapter = EmployeeSelectAdapter { viewModel.updateSelectionState() }

    override val viewModel: AssignEmployeesViewModel
        get() = _viewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Assumes the base dialog is a BottomSheetDialog; any other type throws ClassCastException
        // here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's container view is looked up only once the dialog is shown. The !! throws if
        // the design_bottom_sheet view is absent.
        dialog.setOnShowListener { shownDialog ->
            BottomSheetBehavior.from((shownDialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!).apply {
                isDraggable = true
            }
        }
        return dialog
    }

    override fun initViews() {
        binding.root.respectBottomInsets()
        setupRecyclerView()
    }

    override fun setupClickListeners() {
        binding.clockButton.setSafeOnClickListener {
            // If the employee list has not loaded yet (null), the tap does nothing.
            viewModel.employees.value?.let { employees ->
                val selectedEmployees = employees.filter { it.isSelected }.toTypedArray()
                val itemResult = bundleOf("selected_employees" to selectedEmployees)
                // The result is handed over before onDismiss, so it is delivered while the dialog
                // still exists.
                viewModel.onItemSelect(
                    itemResult,
                    "selected_employees"
                )
                viewModel.onDismiss()
            }
        }

        binding.allButton.setOnClickListener {
            viewModel.onUpdateAllEmployees(R.string.info_all_employees_added)
        }
    }

    override fun observeViewModel() {
        // Keeps the observers the base class registers.
        super.observeViewModel()

        viewModel.employees.observe(this) { employees ->
            adapter.submitList(employees)
        }

        viewModel.hasSelectedEmployees.observe(this) { hasSelected ->
            binding.clockButton.visibility = if (hasSelected) View.VISIBLE else View.GONE
        }

        viewModel.selectAllLabel.observe(this) { textRes ->
            binding.allButton.setText(textRes)
        }

        viewModel.messageEvent.observe(this) { message ->
            // Update the UI to reflect the change in selection
            adapter.notifyItemRangeChanged(0, message)
        }

        viewModel.canAddEmployee.observe(this) { canAddEmployee ->
            binding.addEmployeeButton.visibility = if (canAddEmployee == true) View.VISIBLE else View.GONE
        }
    }

    private fun setupRecyclerView() {
        binding.employeeRV.customize(adapter = adapter)
    }
}
