/*
 * Navigation action from project details to the head office create/edit screen. It carries a
 * scenario and a navigation target, both defaulting to DEFAULT, and a project defaulting to null.
 * Equality and hashing cover all three fields in declaration order. arguments builds a new Bundle
 * on each read, putting each value as Parcelable or Serializable according to its class.
 */
package app.navigation.project

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

class ActionProjectDetailsFragmentToCreateEditHeadOfficeFragment(
  val screenScenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT,
  val navigateTo: NavigateTo = NavigateTo.DEFAULT,
  val projectToEdit: Project? = null
) : NavDirections {
  override val actionId = R.id.action_projectDetailsFragment_to_createEditHeadOfficeFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionProjectDetailsFragmentToCreateEditHeadOfficeFragment) return false
    if (screenScenario != other.screenScenario) return false
    if (navigateTo != other.navigateTo) return false
    if (projectToEdit != other.projectToEdit) return false
    return true
  }

  /**
   * Example: with projectToEdit null the last step adds 0, giving 31 * (31 * hash(screenScenario)
   * + hash(navigateTo)).
   */
  override fun hashCode(): Int {
    var result = screenScenario.hashCode()
    result = 31 * result + navigateTo.hashCode()
    result = 31 * result + (projectToEdit?.hashCode() ?: 0)
    return result
  }

  override fun toString() =
    "ActionProjectDetailsFragmentToCreateEditHeadOfficeFragment(screenScenario=$screenScenario, " +
        "navigateTo=$navigateTo, projectToEdit=$projectToEdit)"

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Unlike the pay-period action, a type that is neither Parcelable nor Serializable is
      // skipped here without error, leaving its key out of the Bundle.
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
      if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
        // A null projectToEdit is still put under its key, so the key is present with a null
        // value.
        result.putParcelable("projectToEdit", this.projectToEdit as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
        result.putSerializable("projectToEdit", this.projectToEdit as Serializable?)
      }
      return result
    }
}
