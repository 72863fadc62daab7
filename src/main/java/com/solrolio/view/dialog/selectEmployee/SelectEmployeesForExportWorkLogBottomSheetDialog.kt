/*
 * A bottom sheet lets the user pick employees for a work log export. Toggling one row or the
 * select-all label replaces the view model's employee list with copies whose selection flags have
 * changed, then calls updateSelectionState. Observers pass each new list to the adapter, set the
 * label text, and show the export button only while hasSelection is true. Export puts the selected
 * users into a result bundle under a fixed key and then notifies the view model.
 */
package com.solrolio.view.dialog.selectEmployee

import adapter.EmployeeAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.BsSelectEmployeesForExportWorkLogDialogBinding
import com.solrolio.viewModel.dialog.selectEmployee.SelectEmployeesForExportWorkLogViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyRoundedBackground
import extensions.setSafeClickListener
import app.ui.setup

@AndroidEntryPoint
class SelectEmployeesForExportWorkLogBottomSheetDialog : Hilt_SelectEmployeesForExportWorkLogBottomSheetDialog<BsSelectEmployeesForExportWorkLogDialogBinding>(
    BsSelectEmployeesForExportWorkLogDialogBinding::inflate
) {

    // Toggles the selection of the employee with the given id
    private val employeeAdapter: EmployeeAdapter = EmployeeAdapter { id ->
        val employees = viewModel.employees
        // A new list of copies is assigned so the employees observer hands the adapter a new list.
        // For example, with three users and the second one's id, only the second flag flips.
        employees.value = buildList {
            // When employees holds null, nothing is added and the value becomes an empty list.
            employees.value?.forEach { user ->
                add(user.copy(isSelected = if (user.id == id) !user.isSelected else user.isSelected))
            }
        }
        // This runs after the assignment so the selection state is worked out from the updated
        // flags.
        viewModel.updateSelectionState()
    }

    override val viewModel: SelectEmployeesForExportWorkLogViewModel by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun setupRecyclerView() {
        binding.employeeRV.setup(employeeAdapter)
    }

    override fun setupClickListeners() {
        binding.selectAllTV.setOnClickListener {
            // The stored flag is inverted first. When everyone is now selected, the label offers
            // unselect all.
            val isAllSelected = !viewModel.isAllSelected
            viewModel.isAllSelected = isAllSelected
            viewModel.selectAllLabelRes.value = when (isAllSelected) {
                true -> R.string.work_log_unselect_all
                false -> R.string.work_log_select_all
            }
            val employees = viewModel.employees
            // Every user gets the same flag, which overrides any single toggles made before.
            employees.value = buildList {
                employees.value?.forEach { user ->
                    add(user.copy(isSelected = viewModel.isAllSelected))
                }
            }
            viewModel.updateSelectionState()
        }

        binding.exportBtn.setSafeClickListener {
            // When employees is null, no result is set and notifyExport is not called.
            viewModel.employees.value?.let { users ->
                val selectedUsers = users.filter { it.isSelected }
                viewModel.setResult(
                    bundleOf("extra.selected.employee.for.export.work.log" to selectedUsers.toTypedArray()),
                    "key.export.work.log.for.employee"
                )
                viewModel.notifyExport()
            }
        }
    }

    override fun setupBackground() {
        binding.root.applyRoundedBackground()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.employees.observe(this) {
            employeeAdapter.submitList(it)
        }

        viewModel.selectAllLabelRes.observe(this) { stringRes ->
            binding.selectAllTV.setText(stringRes)
        }

        viewModel.hasSelection.observe(this) { hasSelection ->
            binding.exportBtn.visibility = if (hasSelection) View.VISIBLE else View.GONE
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet fully once it is shown
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }
}
