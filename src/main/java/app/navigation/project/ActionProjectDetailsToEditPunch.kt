/*
 * Builds the arguments for the edit punch screen from project details. Three arrays of punches,
 * employees and notes travel with a selected index and an edit scenario. All five values are
 * required. selectPosition is passed on as given, and nothing here checks it against the size of
 * punches. Array fields are compared, hashed and printed by content, so actions built from
 * separate arrays with equal elements behave as equal.
 */
package app.navigation.project

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.EditTimeScenario
import java.io.Serializable

/**
 * Navigation action from the project details screen to the edit punch screen.
 */
class ActionProjectDetailsToEditPunch(
  public val punches: Array<Punch>,
  public val employees: Array<User>,
  public val notes: Array<Note>,
  public val selectPosition: Int,
  public val editTimeScenario: EditTimeScenario,
) : NavDirections {
  public override val actionId: Int = R.id.action_projectDetailsFragment_to_editPunchFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // putParcelableArray only accepts arrays whose elements are Parcelable, so Punch, User and
      // Note must implement Parcelable for these lines to compile. Keys are looked up by name, so
      // the order of the puts has no effect.
      result.putParcelableArray("punches", this.punches)
      result.putInt("selectPosition", this.selectPosition)
      result.putParcelableArray("employees", this.employees)
      result.putParcelableArray("notes", this.notes)
      // The scenario follows the same rule as elsewhere: it goes in as Parcelable if its type
      // implements Parcelable, and otherwise as Serializable.
      if (Parcelable::class.java.isAssignableFrom(EditTimeScenario::class.java)) {
        result.putParcelable("editTimeScenario", this.editTimeScenario as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EditTimeScenario::class.java)) {
        result.putSerializable("editTimeScenario", this.editTimeScenario as Serializable)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionProjectDetailsToEditPunch

    // Arrays are compared by content, as hashCode hashes them.
    if (!punches.contentEquals(other.punches)) return false
    if (!employees.contentEquals(other.employees)) return false
    if (!notes.contentEquals(other.notes)) return false
    if (selectPosition != other.selectPosition) return false
    if (editTimeScenario != other.editTimeScenario) return false

    return true
  }

  public override fun hashCode(): Int {
    // Folds the values in declaration order: the three arrays, then the raw selectPosition, then
    // the scenario. For example, changing only selectPosition from 2 to 3 raises the final value
    // by exactly 31, wrapping on Int overflow.
    var result = punches.contentHashCode()
    result = 31 * result + employees.contentHashCode()
    result = 31 * result + notes.contentHashCode()
    result = 31 * result + selectPosition
    result = 31 * result + editTimeScenario.hashCode()
    return result
  }

  /**
   * contentToString prints the array elements rather than array identities.
   */
  public override fun toString(): String =
      "ActionProjectDetailsFragmentToEditPunchFragment(punches=${punches.contentToString()}, employees=${employees.contentToString()}, notes=${notes.contentToString()}, selectPosition=$selectPosition, editTimeScenario=$editTimeScenario)"
}
