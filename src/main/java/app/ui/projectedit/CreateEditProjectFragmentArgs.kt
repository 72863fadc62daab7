/*
 * Holds the four values the create/edit project screen receives and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. A missing key takes the constructor's default. A present key
 * is cast to its type once that type is checked to be Parcelable or Serializable. The scenario and
 * navigateTo reject an explicit null, while the project and location accept null either way.
 */
package app.ui.projectedit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

data class CreateEditProjectFragmentArgs(
  val screenScenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT,

  val navigateTo: NavigateTo = NavigateTo.DEFAULT,

  val projectToEdit: Project? = null,

  val preselectedLocation: Location? = null

) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateEditProjectFragmentArgs {
      // Sets the loader the Bundle uses to recreate stored Parcelable values such as Project and
      // Location, and this happens before any get call.
      bundle.setClassLoader(CreateEditProjectFragmentArgs::class.java.classLoader)
      val __screenScenario : ProjectScreenScenario?
      if (bundle.containsKey("screenScenario")) {
        // Only the class is checked, so a type that fails this check throws even when the stored
        // value is null. A stored value of the wrong class fails in the cast instead.
        if (Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java) ||
            Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
          __screenScenario = bundle.get("screenScenario") as ProjectScreenScenario?
        } else {
          throw UnsupportedOperationException(ProjectScreenScenario::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is an error, while a missing key falls back to DEFAULT.
        // For example, a bundle that maps screenScenario to null throws IllegalArgumentException.
        if (__screenScenario == null) {
          throw IllegalArgumentException("Argument \"screenScenario\" is marked as non-null but was passed a null value.")
        }
      } else {
        __screenScenario = ProjectScreenScenario.DEFAULT
      }
      val __navigateTo : NavigateTo?
      if (bundle.containsKey("navigateTo")) {
        if (Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigateTo::class.java)) {
          __navigateTo = bundle.get("navigateTo") as NavigateTo?
        } else {
          throw UnsupportedOperationException(NavigateTo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__navigateTo == null) {
          throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value.")
        }
      } else {
        __navigateTo = NavigateTo.DEFAULT
      }
      // projectToEdit and preselectedLocation have no null check, so a missing key and a key
      // holding null both give null.
      val __projectToEdit : Project?
      if (bundle.containsKey("projectToEdit")) {
        if (Parcelable::class.java.isAssignableFrom(Project::class.java) ||
            Serializable::class.java.isAssignableFrom(Project::class.java)) {
          __projectToEdit = bundle.get("projectToEdit") as Project?
        } else {
          throw UnsupportedOperationException(Project::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __projectToEdit = null
      }
      val __preselectedLocation : Location?
      if (bundle.containsKey("preselectedLocation")) {
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          __preselectedLocation = bundle.get("preselectedLocation") as Location?
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __preselectedLocation = null
      }
      // The arguments are positional and must follow the declaration order of the primary
      // constructor.
      return CreateEditProjectFragmentArgs(__screenScenario, __navigateTo, __projectToEdit,
          __preselectedLocation)
    }
  }
}
