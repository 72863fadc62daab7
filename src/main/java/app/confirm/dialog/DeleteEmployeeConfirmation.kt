/*
 * Confirmation dialog view model for deleting an employee. Its message is the employee name passed
 * as a navigation argument rather than a resource string.
 */
package app.confirm.dialog

import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import app.onboarding3.SpanPropertiesFormViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteEmployeeConfirmation @Inject constructor(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val savedStateHandle: SavedStateHandle
) : SpanPropertiesFormViewModel(spanPropertiesBuilder) {
    override fun getSpanKey(): String = message
    // The message is the required, non-null "employeeName" navigation argument
    private val message: String by lazy {
        // Runs on the first getSpanKey call because the property is lazy, so a missing name fails
        // there and not at construction.
        if (!savedStateHandle.contains("employeeName")) {
            throw IllegalArgumentException("Required argument \"employeeName\" is missing and does not have an android:defaultValue")
        }
        // A key that exists but holds null gets past the contains check and fails here.
        savedStateHandle.get<String>("employeeName")
            ?: throw IllegalArgumentException("Argument \"employeeName\" is marked as non-null but was passed a null value")
    }
    override fun getSpanTitle(): String = "delete.employee.confirmation"
}
