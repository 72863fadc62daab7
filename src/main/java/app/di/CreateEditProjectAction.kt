/*
 * Requests navigation to the create/edit project destination with a screen scenario, a follow-up
 * NavigateTo target, an optional project and an optional preselected location. All four parameters
 * have defaults, with the two nullable ones defaulting to null, so callers set only what differs.
 * arguments writes each value into a new Bundle under its key. equals and hashCode cover the same
 * four fields in the same order.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

class CreateEditProjectAction(
  val screenScenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT,
  val navigateTo: NavigateTo = NavigateTo.DEFAULT,
  val project: Project? = null,
  val preselectedLocation: Location? = null
): NavDirections {
  override val actionId: Int = R.id.action_global_to_createEditProjectFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateEditProjectAction) return false
    if (screenScenario != other.screenScenario) return false
    if (navigateTo != other.navigateTo) return false
    if (project != other.project) return false
    if (preselectedLocation != other.preselectedLocation) return false
    return true
  }

  /**
   * The project goes under "projectToEdit", not "project", so whatever reads the bundle must use
   * that key. All four values try Parcelable before Serializable, and a value whose type is
   * neither is omitted with no exception.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
        result.putParcelable("screenScenario", screenScenario as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
        result.putSerializable("screenScenario", screenScenario as Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(NavigateTo::class.java)) {
        result.putParcelable("navigateTo", navigateTo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavigateTo::class.java)) {
        result.putSerializable("navigateTo", navigateTo as Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
        result.putParcelable("projectToEdit", project)
      } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
        result.putSerializable("projectToEdit", project as Serializable?)
      }
      // A null preselectedLocation still writes the key with a null value, so the receiver finds
      // the key present but empty.
      if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
        result.putParcelable("preselectedLocation", preselectedLocation)
      } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
        result.putSerializable("preselectedLocation", preselectedLocation as Serializable?)
      }
      return result
    }

  override fun hashCode(): Int {
    var result = screenScenario.hashCode()
    result = 31 * result + navigateTo.hashCode()
    // A null project or location adds 0 before the next multiply by 31. With both null, the result
    // is (31*screenScenario.hashCode() + navigateTo.hashCode()) * 961.
    result = 31 * result + (project?.hashCode() ?: 0)
    result = 31 * result + (preselectedLocation?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ActionGlobalToCreateEditProjectFragment(screenScenario=$screenScenario, navigateTo=$navigateTo, projectToEdit=$project, preselectedLocation=$preselectedLocation)"
}
