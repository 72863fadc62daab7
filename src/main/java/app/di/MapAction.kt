/*
 * Builds the navigation request to the map destination from an optional project, a help-text flag,
 * a NavigateTo target and a screen scenario, all of which have defaults. Its fields, bundle keys
 * and hash formula are the same as AddEditProjectAction's. Only actionId and the toString label
 * differ, and nothing in the code links the two classes.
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

class MapAction(
  val project: Project? = null,
  val showHelpText: Boolean = false,
  val navigateTo: NavigateTo = NavigateTo.DEFAULT,
  val scenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT
): NavDirections {
  override val actionId: Int = R.id.action_global_to_mapFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MapAction) return false
    if (project != other.project) return false
    if (showHelpText != other.showHelpText) return false
    if (navigateTo != other.navigateTo) return false
    if (scenario != other.scenario) return false
    return true
  }

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The bundle uses "projectToEdit" and "isShowHelpText" instead of the property names.
      // Parcelable is tried first, then Serializable, and a type that matches neither is skipped
      // quietly.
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
    // With project null and showHelpText true, the first two steps give 0 and then 31*0 + 1231 =
    // 1231, before navigateTo and scenario are folded in the same way.
    var result = project?.hashCode() ?: 0
    result = 31 * result + showHelpText.hashCode()
    result = 31 * result + navigateTo.hashCode()
    result = 31 * result + scenario.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionGlobalToMapFragment(projectToEdit=$project, isShowHelpText=$showHelpText, navigateTo=$navigateTo, scenario=$scenario)"
}
