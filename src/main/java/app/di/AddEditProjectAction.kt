/*
 * Describes one navigation to the add/edit project destination. actionId names the navigation
 * action, and arguments packs project, showHelpText, navigateTo and scenario into a fresh Bundle
 * each time it is read. Every constructor parameter has a default, so AddEditProjectAction() alone
 * is a valid request. equals and hashCode compare the same four fields, so two instances with
 * equal fields count as the same action.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

class AddEditProjectAction(
  val project: Project? = null,
  val showHelpText: Boolean = false,
  val navigateTo: NavigateTo = NavigateTo.DEFAULT,
  val scenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT
): NavDirections {
  override val actionId: Int = R.id.action_global_to_addEditProjectFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddEditProjectAction) return false
    if (project != other.project) return false
    if (showHelpText != other.showHelpText) return false
    if (navigateTo != other.navigateTo) return false
    if (scenario != other.scenario) return false
    return true
  }

  /**
   * For each value, Parcelable is chosen before Serializable, and a type that is neither is left
   * out of the bundle with no error. A null project is still put under "projectToEdit" as a null
   * entry, so the key is present but empty.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
        result.putParcelable("projectToEdit", project)
      } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
        result.putSerializable("projectToEdit", project as Serializable?)
      }
      result.putBoolean("isShowHelpText", showHelpText)
      if (Parcelable::class.java.isAssignableFrom(NavigateTo::class.java)) {
        result.putParcelable("navigateTo", navigateTo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavigateTo::class.java)) {
        result.putSerializable("navigateTo", navigateTo as Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
        result.putParcelable("scenario", scenario as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
        result.putSerializable("scenario", scenario as Serializable)
      }
      return result
    }

  override fun hashCode(): Int {
    // Starts from 0 for a null project, then folds in each field times 31. With no project and
    // showHelpText false, the value after the next line is 31*0 + 1237 = 1237, because false
    // hashes to 1237.
    var result = project?.hashCode() ?: 0
    result = 31 * result + showHelpText.hashCode()
    result = 31 * result + navigateTo.hashCode()
    result = 31 * result + scenario.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionGlobalToAddEditProjectFragment(projectToEdit=$project, isShowHelpText=$showHelpText, navigateTo=$navigateTo, scenario=$scenario)"
}
