/*
 * Builds the arguments for the manual time entry screen from project details: an optional project,
 * an optional date string and an optional preselected user. Each value defaults to null. They are
 * packed into a new Bundle on every read and compared field by field in equals.
 */
package app.navigation.project

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.entity.user.User
import java.io.Serializable

/**
 * Navigation action from the project details screen to the manual time entry screen.
 */
class ActionProjectDetailsToManuallyEnterTime(
  public val project: Project? = null,
  public val `date`: String? = null,
  public val preselectedUser: User? = null,
) : NavDirections {
  public override val actionId: Int = R.id.action_projectDetailsFragment_to_manuallyEnterTimeFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Because the project is optional, there is no else branch that throws. The chain only picks
      // the Parcelable or the Serializable put.
      if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
        result.putParcelable("project", this.project as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
        result.putSerializable("project", this.project as Serializable?)
      }
      // date is a plain String and goes in directly. A null date is stored under its key as null.
      result.putString("date", this.date)
      if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
        result.putParcelable("preselectedUser", this.preselectedUser as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
        result.putSerializable("preselectedUser", this.preselectedUser as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionProjectDetailsToManuallyEnterTime

    if (project != other.project) return false
    if (date != other.date) return false
    if (preselectedUser != other.preselectedUser) return false

    return true
  }

  public override fun hashCode(): Int {
    // Each null property contributes 0, so an action built with all defaults hashes to 0.
    var result = project?.hashCode() ?: 0
    result = 31 * result + (date?.hashCode() ?: 0)
    result = 31 * result + (preselectedUser?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionProjectDetailsFragmentToManuallyEnterTimeFragment(project=$project, date=$date, preselectedUser=$preselectedUser)"
}
