/*
 * Carries four values to the destination registered under actionId, building a new Bundle from
 * them on every read of arguments. Each value's declared type decides whether it goes in as a
 * Parcelable or a Serializable. The two nullable values, projectToEdit and preselectedLocation,
 * are written even when null. equals, hashCode and toString cover all four values, so instances
 * built from equal values are interchangeable.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.di.HashCodeCombiner
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

class ActionHomeHostFragmentToCreateEditProjectFragment(
  val screenScenario:
        com.solrolio.enums.project.ProjectScreenScenario = ProjectScreenScenario.DEFAULT,
  val navigateTo:
        com.solrolio.enums.NavigateTo = NavigateTo.DEFAULT,
  val projectToEdit:
        com.solrolio.entity.project.Project? = null,
  val preselectedLocation:
        com.solrolio.entity.location.Location? = null
) : NavDirections {
  /**
   * NavController resolves this id against the navigation graph when navigating with this object,
   * so it has to match a declared action.
   */
  override val actionId: Int = com.solrolio.R.id.action_homeHostFragment_to_createEditProjectFragment

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch is chosen from the declared class, so it is fixed for every call; an enum class
      // is Serializable by the language and reaches the else-if unless it also implements
      // Parcelable.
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
      // A null projectToEdit passes the nullable cast and is stored as a null value under its key.
      // If Project fits neither interface, the key is skipped without an error.
      if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
        result.putParcelable("projectToEdit", this.projectToEdit as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
        result.putSerializable("projectToEdit", this.projectToEdit as Serializable?)
      }
      // preselectedLocation follows the same rule: null is written as a null value, and a Location
      // type that fits neither interface leaves the key out.
      if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
        result.putParcelable("preselectedLocation", this.preselectedLocation as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
        result.putSerializable("preselectedLocation", this.preselectedLocation as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionHomeHostFragmentToCreateEditProjectFragment) return false
    if (screenScenario != other.screenScenario) return false
    if (navigateTo != other.navigateTo) return false
    if (projectToEdit != other.projectToEdit) return false
    if (preselectedLocation != other.preselectedLocation) return false
    return true
  }

  /**
   * Builds the hash in constructor order so it agrees with equals, which compares the same four
   * fields.
   */
  override fun hashCode(): Int {
    var result = screenScenario.hashCode() * 31
    result = HashCodeCombiner.combine(navigateTo, result, 31)
    // Multiplying by 31 after adding the project hash keeps it apart from the location hash added
    // next; with both nullable fields null the result is 31 times the combined value.
    result = 31 * (result + (projectToEdit?.hashCode() ?: 0))
    result += (preselectedLocation?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      """ActionHomeHostFragmentToCreateEditProjectFragment(screenScenario=$screenScenario, navigateTo=$navigateTo, projectToEdit=$projectToEdit, preselectedLocation=$preselectedLocation)"""
}
