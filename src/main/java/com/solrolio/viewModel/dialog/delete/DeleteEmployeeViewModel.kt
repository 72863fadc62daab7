/*
 * Delete-employee dialog whose message is the employee name read from the SavedStateHandle and
 * passed through EmployeeName, paired with a fixed confirmation key.
 */
package com.solrolio.viewModel.dialog.delete

import androidx.lifecycle.SavedStateHandle
import args.EmployeeName
import base.DeleteDialogViewModel
import app.clockin.SpanPropertiesFactory

class DeleteEmployeeViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val savedStateHandle: SavedStateHandle
) : DeleteDialogViewModel(spanPropertiesBuilder) {

    /**
     * Because the lookup sits inside lazy, a missing or null "employeeName" throws on the first
     * read of message rather than at construction.
     */
    override val message: String by lazy {
        if (!savedStateHandle.contains("employeeName")) {
            throw IllegalArgumentException("Required argument \"employeeName\" is missing and does not have an android:defaultValue")
        }
        val employeeName = savedStateHandle.get<String>("employeeName")
            ?: throw IllegalArgumentException("Argument \"employeeName\" is marked as non-null but was passed a null value")
        EmployeeName(employeeName).name
    }

    override val confirmationKey: String
        get() = "delete.employee.confirmation"
}
