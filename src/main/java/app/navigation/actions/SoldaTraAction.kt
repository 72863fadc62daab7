/*
 * Describes the navigation step to the SoldaTraFragment destination, carrying arrays of Punch and
 * User plus selectPosition and isEditAvailable in one Bundle. Both arrays go in through
 * putParcelableArray, so Punch and User must be Parcelable for this to compile.
 */
package app.navigation.actions

import android.os.Bundle
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import androidx.navigation.NavDirections

class SoldaTraAction(
        val punches: Array<Punch>,
        val employees: Array<User>,
        val selectPosition: Int,
        val isEditAvailable: Boolean
) : NavDirections {
  override val actionId: Int get() = R.id.actionEmployeeProfileFragmentToSoldaTraFragment

  override val arguments: Bundle get() {
    // Keys are written in a different order from the constructor parameters; a Bundle is read by
    // key, so the order does not matter.
    val result = Bundle()
    result.putParcelableArray("punches", this.punches)
    result.putInt("selectPosition", this.selectPosition)
    result.putParcelableArray("employees", this.employees)
    result.putBoolean("isEditAvailable", this.isEditAvailable)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SoldaTraAction) {
      return false
    }
    if (!punches.contentEquals(other.punches)) {
      return false
    }
    if (!employees.contentEquals(other.employees)) {
      return false
    }
    if (selectPosition != other.selectPosition) {
      return false
    }
    if (isEditAvailable != other.isEditAvailable) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Each field folds in as result = 31 * result + hash; for example, content hashes 2 and 3,
    // selectPosition 4 and isEditAvailable false (1237) give ((2*31+3)*31+4)*31+1237 = 63826.
    var result = punches.contentHashCode()
    result = 31 * result + employees.contentHashCode()
    result = 31 * result + selectPosition.hashCode()
    result = 31 * result + isEditAvailable.hashCode()
    return result
  }

  override fun toString(): String {
    var sb = "ActionEmployeeProfileFragmentToSoldaTraFragment("
    sb += "punches"
    sb += "="
    sb += punches.contentToString()
    sb += ", "
    sb += "employees"
    sb += "="
    sb += employees.contentToString()
    sb += ", "
    sb += "selectPosition"
    sb += "="
    sb += selectPosition
    sb += ", "
    sb += "isEditAvailable"
    sb += "="
    sb += isEditAvailable
    sb += ")"
    return sb
  }
}
