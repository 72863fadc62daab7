/*
 * Carries an assign-employees scenario, a deleted-employee flag and an optional date range to the
 * global action that opens employee selection with crews. The date strings are stored as given,
 * null included. The scenario is stored as Parcelable or Serializable, and equals and hashCode
 * cover all four properties.
 */
package app.di

import com.solrolio.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.employee.SelectEmployeeWithCrewScreenScenario
import java.io.Serializable

/**
 * includeDeleted sits between required parameters, so a caller that relies on its default must
 * pass startDate and endDate by name.
 */
data class SelectEmployeesWithCrewArgs(
    val screenScenario: SelectEmployeeWithCrewScreenScenario.AssignEmployees,
    val includeDeleted: Boolean = false,
    val startDate: String?,
    val endDate: String?
) : NavDirections {
    override val actionId: Int = R.id.action_global_openSelectEmployeesWithCrew

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("includeDeleted", this.includeDeleted)
            result.putString("startDate", this.startDate)
            result.putString("endDate", this.endDate)
            // The check is made on the SelectEmployeeWithCrewScreenScenario class, not on the
            // AssignEmployees value, while the cast is applied to the value. If that class is
            // neither Parcelable nor Serializable, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SelectEmployeeWithCrewScreenScenario::class.java)) {
                result.putParcelable("screenScenario", this.screenScenario as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SelectEmployeeWithCrewScreenScenario::class.java)) {
                    throw UnsupportedOperationException(
                        SelectEmployeeWithCrewScreenScenario::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("screenScenario", this.screenScenario as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectEmployeesWithCrewArgs) return false

        if (screenScenario != other.screenScenario) return false
        if (includeDeleted != other.includeDeleted) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenScenario.hashCode()
        result = 31 * result + includeDeleted.hashCode()
        // A null start or end date adds 0 here, and in equals it matches only another null.
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionGlobalOpenSelectEmployeesWithCrew(screenScenario=${this.screenScenario}, includeDeleted=${this.includeDeleted}, startDate=${this.startDate}, endDate=${this.endDate})"
    }
}
