/*
 * Navigation directions from the home host screen to a screen for picking employees with crews,
 * used for the time sheet export case. They carry the scenario and an optional date range. The
 * bundle also always carries includeDeleted, which is not a constructor parameter.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.employee.SelectEmployeeWithCrewScreenScenario
import java.io.Serializable

class HomeToSelectEmployeeWithCrewAction(
     @JvmField val screenScenario: SelectEmployeeWithCrewScreenScenario.ExportTimeSheet,
     @JvmField val startDate: String?,
     @JvmField val endDate: String?,
    ) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        // Always true and not a field, so every use of this action asks for deleted entries to be
        // included.
        putBoolean("includeDeleted",true)
        putString("startDate",this@HomeToSelectEmployeeWithCrewAction.startDate)
        putString("endDate",this@HomeToSelectEmployeeWithCrewAction.endDate)
        // The Parcelable or Serializable choice is made from SelectEmployeeWithCrewScreenScenario,
        // so any case, ExportTimeSheet included, is written the same way.
        if (Parcelable::class.java.isAssignableFrom(SelectEmployeeWithCrewScreenScenario::class.java))
            {
            putParcelable("screenScenario",this@HomeToSelectEmployeeWithCrewAction.screenScenario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectEmployeeWithCrewScreenScenario::class.java)) {
            putSerializable("screenScenario",this@HomeToSelectEmployeeWithCrewAction.screenScenario as Serializable)
        } else {
            throw UnsupportedOperationException(SelectEmployeeWithCrewScreenScenario::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override val actionId: Int get() = R.id.action_homeHostFragment_to_selectEmployeeWithCrewFragment

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeToSelectEmployeeWithCrewAction

        // includeDeleted is left out because it is the same constant in every instance.
        if (screenScenario != other.screenScenario) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = screenScenario.hashCode()
        // The constant true adds 1231 to every hash. It changes the numbers but never whether two
        // equal actions share a hash.
        result = 31 * result + true.hashCode()
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "ActionHomeHostFragmentToSelectEmployeeWithCrewFragment(screenScenario=$screenScenario, includeDeleted=true, startDate=$startDate, endDate=$endDate)"
    }
}
