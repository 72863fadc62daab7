/*
 * Backs a dialog confirming removal of an employee from a crew. init reads a User under the
 * employee key from the SavedStateHandle and wraps it in dialog args. It throws if the key is
 * absent, the value is null, or User is neither Parcelable nor Serializable.
 * RemoveEmployeeTitleLambda resolves the title lazily, and the title doubles as the span key.
 * createArguments forwards the whole User under employee.key.
 */
package app.confirm

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.bundle.BundleFactory
import app.clockin.SpanPropertiesFactory
import app.dialog.args.ConfirmRemoveEmployeeFromCrewDialogArgs
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.entity.user.User
import java.io.Serializable

class ConfirmRemoveEmployeeViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    val resources: Resources,
    savedStateHandle: SavedStateHandle
): SpanPropertiesViewModel(spanPropertiesBuilder) {

    private val args: ConfirmRemoveEmployeeFromCrewDialogArgs

    /**
     * Runs the lambda once, on first read. The lambda reads resources through this instance, hence
     * the public val.
     */
    val title : String by lazy(RemoveEmployeeTitleLambda(this))

    override fun getSpanKey(): String {
        return title
    }

    override fun getSpanTitle(): String {
        return "confirm.remove.employee"
    }

    override fun createArguments(): Bundle {
        val employee = args.employee
        val pairs = arrayOf("employee.key" to employee)
        // The whole User goes into the bundle, not an id.
        return BundleFactory.createBundle(*pairs)
    }

    init {
        // The key check comes before get, so a missing key and a stored null are reported
        // separately.
        if (!savedStateHandle.contains("employee")) {
            throw IllegalArgumentException("Required argument \"employee\" is missing and does not have an android:defaultValue")
        }
        // Runs before get and throws UnsupportedOperationException, a different type than the
        // argument checks.
        if (!Parcelable::class.java.isAssignableFrom(User::class.java) && !Serializable::class.java.isAssignableFrom(User::class.java)) {
            throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val employee = savedStateHandle.get<User>("employee")
            ?: throw IllegalArgumentException("Argument \"employee\" is marked as non-null but was passed a null value")
        args = ConfirmRemoveEmployeeFromCrewDialogArgs(employee)
    }
}
