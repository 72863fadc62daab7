/*
 * Rebuilds the navigation arguments for selecting employees with crew from a Bundle. Optional keys
 * fall back to defaults when absent. screenScenario must be present, non-null and of a Parcelable
 * or Serializable type; otherwise an exception is thrown.
 */
package talnelia.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solrolio.entity.employee.SelectEmployeeWithCrewScreenScenario
import java.io.Serializable

data class SelectEmployeesWithCrewFragmentArgs(
    val screenScenario: SelectEmployeeWithCrewScreenScenario,
    val includeDeleted: Boolean,
    val startDate: String? = null,
    val endDate: String? = null
) : NavArgs {
companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectEmployeesWithCrewFragmentArgs {
            // Set first so that custom Parcelable or Serializable values can be unmarshalled with
            // this class's loader.
            bundle.setClassLoader(SelectEmployeesWithCrewFragmentArgs::class.java.classLoader)
            val __includeDeleted : Boolean
            // A missing key yields false; containsKey separates an absent key from a stored value.
            if (bundle.containsKey("includeDeleted")) {
                __includeDeleted = bundle.getBoolean("includeDeleted")
            } else {
                __includeDeleted = false
            }
            val __startDate : String?
            if (bundle.containsKey("startDate")) {
                __startDate = bundle.getString("startDate")
            } else {
                __startDate = null
            }
            val __endDate : String?
            if (bundle.containsKey("endDate")) {
                __endDate = bundle.getString("endDate")
            } else {
                __endDate = null
            }
            // Checked first so that an absent key is reported as missing, separately from a stored
            // null, which is caught below.
            if (!bundle.containsKey("screenScenario")) {
                throw IllegalArgumentException("Required argument \"screenScenario\" is missing and does not have an android:defaultValue")
            }
            // Enums pass this check because every Java enum implements Serializable.
            if (!Parcelable::class.java.isAssignableFrom(SelectEmployeeWithCrewScreenScenario::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SelectEmployeeWithCrewScreenScenario::class.java)) {
                throw UnsupportedOperationException(SelectEmployeeWithCrewScreenScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("UNCHECKED_CAST")
            val __screenScenario = bundle.get("screenScenario") as SelectEmployeeWithCrewScreenScenario?
            if (__screenScenario == null) {
                // Reached when the key exists but holds null.
                throw IllegalArgumentException("Argument \"screenScenario\" is marked as non-null but was passed a null value.")
            }
            return SelectEmployeesWithCrewFragmentArgs(__screenScenario, __includeDeleted, __startDate, __endDate)
        }
    }
}
