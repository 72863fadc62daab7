/*
 * Rebuilds the dialog's arguments from a Bundle. `isClockIn` and `usersList` are required, and a
 * missing key throws IllegalArgumentException. `project` is optional and stays null when its key
 * is absent.
 */
package selectemployee

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.entity.project.Project
import com.solrolio.entity.user.User
import java.io.Serializable
import androidx.navigation.NavArgs

// Navigation arguments of SelectEmployeesClockInOutDialog.
data class SelectEmployeesClockInOutDialogArgs(
    val isClockIn: Boolean,
    val usersList: Array<User>,
    val project: Project? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectEmployeesClockInOutDialogArgs {
            // The bundle needs the app's class loader to unparcel User and Project values.
            bundle.classLoader = SelectEmployeesClockInOutDialogArgs::class.java.classLoader

            val isClockIn: Boolean
            if (bundle.containsKey("isClockIn")) {
                isClockIn = bundle.getBoolean("isClockIn")
            } else {
                throw IllegalArgumentException("Required argument \"isClockIn\" is missing and does not have an android:defaultValue")
            }

            val usersList: Array<User>
            if (bundle.containsKey("usersList")) {
                // A present key holding a null array throws, and an element that is not a User
                // throws ClassCastException.
                usersList = bundle.getParcelableArray("usersList")?.map { it as User }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"usersList\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"usersList\" is missing and does not have an android:defaultValue")
            }

            var project: Project? = null
            // A present key with a null value still leaves `project` null.
            if (bundle.containsKey("project")) {
                // Both supported branches read the value the same way.
                // UnsupportedOperationException is raised only when the key is present and Project
                // is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
                    project = bundle.get("project") as Project?
                } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
                    project = bundle.get("project") as Project?
                } else {
                    throw UnsupportedOperationException("${Project::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            return SelectEmployeesClockInOutDialogArgs(isClockIn, usersList, project)
        }
    }
}
