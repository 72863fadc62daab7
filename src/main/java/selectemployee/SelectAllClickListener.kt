/*
 * Handles the dialog's select-all control. It flips the view model's `selectionChanged` flag and
 * rebuilds `employeeItems` so every AssignedUser takes that flag, leaving other item kinds
 * unchanged, then posts the dependent state.
 */
package selectemployee

import android.view.View
import com.solrolio.R
import com.solrolio.entity.recyclerView.selectEmployee.SelectEmployeeItem
import com.solrolio.view.dialog.selectEmployee.SelectEmployeesClockInOutDialog
import app.ui.signalAsync

// Toggles the selection flag of every assigned employee, then refreshes the
// select-all label and the selection state.
class SelectAllClickListener(
    val dialog: SelectEmployeesClockInOutDialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val vm = dialog.viewModel
        // If the list is null, the click does nothing and does not even flip the flag.
        val currentList = vm.employeeItems.value as List<SelectEmployeeItem>? ?: return
        // The flag is flipped before the map so it holds the new state: false becomes true, all
        // assigned users become selected, and the label switches to deselect all.
        vm.selectionChanged = !vm.selectionChanged

        vm.employeeItems.setValue(currentList.map { item ->
            when (item) {
                is SelectEmployeeItem.AssignedUser -> {
                    val newUser = item.user.copy(isSelected = vm.selectionChanged)
                    item.copy(user = newUser)
                }
                else -> item
            }
        })

        vm.errorEvent.signalAsync()
        // The label names what the next click will do.
        vm.emptyMessage.postValue(if (vm.selectionChanged)
            vm.resources.getString(R.string.deselect_all)
        else
            vm.resources.getString(R.string.select_all))
        vm.hasSelection.postValue(vm.hasSelectedEmployees())
    }
}
