/*
 * Shows the view model's employees in a dialog that opens expanded, and posts the tapped employee
 * back as a result bundle before signalling an event; the dialog closes whenever the view model's
 * dismiss event emits.
 */
package com.solrolio.view.dialog.selectEmployee

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.clockin.viewmodel.UniqueEmployeesViewModel
import app.employees.EmployeeListAdapter
import app.ui.applyBottomMarginInset
import app.ui.setupVerticalList
import com.solrolio.databinding.BsSelectEmployeeDialogBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectEmployeeWorkLogDialog : Hilt_SelectEmployeeWorkLogDialog<BsSelectEmployeeDialogBinding>(BsSelectEmployeeDialogBinding::inflate) {

    override val viewModel by viewModels<UniqueEmployeesViewModel>()

    override val expandedByDefault = true

    /**
     * Whatever reads the result must use the same result key and bundle extra name.
     */
    private val adapter = EmployeeListAdapter(
        onEmployeeClicked = { employee ->
            viewModel.postResult(bundleOf("extra.selected.employee" to employee), "key.employee.selected")
            viewModel.notifyEvent()
        })

    override fun initViews() {
        binding.root.applyBottomMarginInset()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emitted list replaces the adapter's contents.
        viewModel.employees.observe(this) {
            adapter.submitList(it)
        }
        viewModel.dismissEvent.observe(this){ dismiss() }
    }

    override fun setupClickListeners() {
        // The employee list is attached to the RecyclerView here.
        binding.employeeRV.setupVerticalList(adapter)
    }

}
