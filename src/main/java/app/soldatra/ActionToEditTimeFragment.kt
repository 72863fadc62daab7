/*
 * Carries the punches, employees, notes, selected position and edit scenario for one navigation
 * action, and packs them into a fresh Bundle under fixed keys each time arguments is read.
 * Equality, hashing and the text form all use array contents rather than array identity, so two
 * instances built from equal arrays match.
 */
package app.soldatra

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.EditTimeScenario
import java.io.Serializable

class ActionToEditTimeFragment(
  val punches: Array<Punch>,
  val employees: Array<User>,
  val notes: Array<Note>,
  val selectPosition: Int,
  val editTimeScenario: EditTimeScenario
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_soldaTraFragment_to_editTimeFragment_1
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putParcelableArray("punches", this.punches)
      result.putInt("selectPosition", this.selectPosition)
      result.putParcelableArray("employees", this.employees)
      result.putParcelableArray("notes", this.notes)
      // EditTimeScenario is checked for Parcelable first, then for Serializable; if it is neither,
      // the key is left out of the Bundle entirely.
      if (Parcelable::class.java.isAssignableFrom(EditTimeScenario::class.java)) {
        result.putParcelable("editTimeScenario", this.editTimeScenario as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EditTimeScenario::class.java)) {
        result.putSerializable("editTimeScenario", this.editTimeScenario as Serializable)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionToEditTimeFragment) return false
    // contentEquals compares arrays element by element, because plain == on arrays would compare
    // only references.
    if (!this.punches.contentEquals(other.punches)) return false
    if (!this.employees.contentEquals(other.employees)) return false
    if (!this.notes.contentEquals(other.notes)) return false
    if (this.selectPosition != other.selectPosition) return false
    return this.editTimeScenario == other.editTimeScenario
  }

  override fun hashCode(): Int {
    // Combines hashes in field order with the usual 31 multiplier, using the same fields as equals
    // so that equal objects hash alike.
    var result = punches.contentHashCode()
    result = 31 * result + employees.contentHashCode()
    result = 31 * result + notes.contentHashCode()
    result = 31 * result + selectPosition
    result = 31 * result + editTimeScenario.hashCode()
    return result
  }

  override fun toString(): String {
    val fp = punches.contentToString()
    val fe = employees.contentToString()
    val fn = notes.contentToString()
    val sp = selectPosition
    return  "ActionSoldaTraFragmentToEditTimeFragment(punches=$fp, employees=$fe, notes=$fn, " +
      "selectPosition=$sp, editTimeScenario=$editTimeScenario)"
  }
}
