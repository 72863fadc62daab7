/*
 * Navigation action from project details to the project create/edit screen, with four optional
 * arguments. The scenario and navigation target default to DEFAULT; the project and preselected
 * location default to null. equals compares all four in declaration order, and hashCode folds them
 * with the factor 31. arguments writes each into a fresh Bundle under its own name, choosing
 * Parcelable or Serializable from the declared class.
 */
package app.navigation.project

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

class ActionProjectDetailsFragmentToCreateEditProjectFragment(
  val screenScenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT,
  val navigateTo: NavigateTo = NavigateTo.DEFAULT,
  val projectToEdit: Project? = null,
  val preselectedLocation: Location? = null
) : NavDirections {
  override val actionId = R.id.action_projectDetailsFragment_to_createEditProjectFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionProjectDetailsFragmentToCreateEditProjectFragment) return false
    if (screenScenario != other.screenScenario) return false
    if (navigateTo != other.navigateTo) return false
    if (projectToEdit != other.projectToEdit) return false
    if (preselectedLocation != other.preselectedLocation) return false
    return true
  }

  /**
   * Each step multiplies the running hash by 31 before adding the next field, so field order
   * matters; a null project or location adds 0.
   */
  override fun hashCode(): Int {
    var result = screenScenario.hashCode()
    result = 31 * result + navigateTo.hashCode()
    result = 31 * result + (projectToEdit?.hashCode() ?: 0)
    result = 31 * result + (preselectedLocation?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionProjectDetailsFragmentToCreateEditProjectFragment(screenScenario=$screenScenario, navigateTo=$navigateTo, projectToEdit=$projectToEdit, preselectedLocation=$preselectedLocation)"
  }

  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
        result.putParcelable("screenScenario", this.screenScenario as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
        result.putSerializable("screenScenario", this.screenScenario as Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(NavigateTo::class.java)) {
        result.putParcelable("navigateTo", this.navigateTo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavigateTo::class.java)) {
        result.putSerializable("navigateTo", this.navigateTo as Serializable)
      }
      // The cast is to a nullable type, so a null project passes the cast and is stored as a null
      // value under projectToEdit.
      if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
        result.putParcelable("projectToEdit", this.projectToEdit as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
        result.putSerializable("projectToEdit", this.projectToEdit as Serializable?)
      }
      // If Location implements neither interface, preselectedLocation is left out of the Bundle
      // without error, as happens with the other three arguments here.
      if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
        result.putParcelable("preselectedLocation", this.preselectedLocation as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
        result.putSerializable("preselectedLocation", this.preselectedLocation as Serializable?)
      }
      return result
    }
}
