/*
 * Navigation action from project details to the employee clock-in/out dialog, carrying a flag, an
 * array of users and an optional project. equals and hashCode compare the array by content, so two
 * actions holding separate arrays of equal users are equal; toString prints the elements too.
 */
package app.navigation.project

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.entity.user.User
import java.io.Serializable

class ActionProjectDetailFragmentToSelectEmployeesClockInOutDialog(
  val isClockIn: Boolean,
  val usersList: Array<User>,
  val project: Project?
) : NavDirections {
  override val actionId = R.id.action_projectDetailFragment_to_selectEmployeesClockInOutDialog

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionProjectDetailFragmentToSelectEmployeesClockInOutDialog) return false
    if (isClockIn != other.isClockIn) return false
    if (!usersList.contentEquals(other.usersList)) return false
    if (project != other.project) return false
    return true
  }

  override fun hashCode(): Int {
    var result = isClockIn.hashCode()
    result = 31 * result + usersList.contentHashCode()
    result = 31 * result + (project?.hashCode() ?: 0)
    return result
  }

  override fun toString() =
    "ActionProjectDetailFragmentToSelectEmployeesClockInOutDialog(isClockIn=$isClockIn, " +
        "usersList=${usersList.contentToString()}, project=$project)"

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isClockIn", this.isClockIn)
      // Stores the users under usersList, for the destination to read back as a Parcelable array.
      result.putParcelableArray("usersList", this.usersList)
      // The project is stored as Parcelable if its class allows, else as Serializable; if it is
      // neither, the project key is left out without error.
      if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
        result.putParcelable("project", this.project as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
        result.putSerializable("project", this.project as Serializable?)
      }
      return result
  }
}
