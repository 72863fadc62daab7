/*
 * Backs a dialog that confirms removing an employee from a crew. A User is read from the saved
 * state during construction and returned in savedArgs. The message comes from employeeMessage,
 * which is evaluated on first use.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import com.solrolio.entity.user.User
import args.EmployeeArgs
import dialog.SpanDialogViewModel
import java.io.Serializable

class ConfirmRemoveEmployeeFromCrewViewModel(
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory
) : SpanDialogViewModel(spanPropertiesBuilder = spanPropertiesBuilder) {
    /**
     * It is declared before args, but it is lazy, so employeeMessage is not called during
     * construction.
     */
    private val message: Lazy<String> = lazy { employeeMessage(resources) }

    // Reads the required navigation argument from the saved state.
    private val args: EmployeeArgs = run {
        // A missing key, a User class that is neither Parcelable nor Serializable, and a stored
        // null each stop construction with their own exception.
        if (!savedStateHandle.contains("employee")) {
            throw IllegalArgumentException("Required argument \"employee\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(User::class.java) &&
            !Serializable::class.java.isAssignableFrom(User::class.java)
        ) {
            throw UnsupportedOperationException(
                User::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val employee = savedStateHandle.get<User>("employee")
            ?: throw IllegalArgumentException("Argument \"employee\" is marked as non-null but was passed a null value")
        EmployeeArgs(employee = employee)
    }

    override fun dialogKey(): String = "confirm.remove.employee"

    /**
     * The outgoing key employee.key differs from the incoming employee key.
     */
    override fun savedArgs(): Bundle? = bundleOf(
        "employee.key" to args.employee
    )


    override fun buildMessage(): String = message.value
}
