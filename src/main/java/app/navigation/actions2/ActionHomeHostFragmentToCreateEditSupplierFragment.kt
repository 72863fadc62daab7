/*
 * Carries three values to the destination registered under actionId, and rebuilds the argument
 * Bundle from them on every read of arguments. Each value's declared type decides whether it is
 * stored as a Parcelable or a Serializable, and a null projectToEdit is still written under its
 * key. equals, hashCode and toString cover the same three values, so instances built from equal
 * values compare equal.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.di.HashCodeCombiner
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

class ActionHomeHostFragmentToCreateEditSupplierFragment(
  val screenScenario:
        com.solrolio.enums.project.ProjectScreenScenario = ProjectScreenScenario.DEFAULT,
  val navigateTo:
        com.solrolio.enums.NavigateTo = NavigateTo.DEFAULT,
  val projectToEdit:
        com.solrolio.entity.project.Project? = null
) : NavDirections {
  /**
   * Used by NavController to find the matching action in the navigation graph, so it must exist
   * there.
   */
  override val actionId: Int = com.solrolio.R.id.action_homeHostFragment_to_createEditSupplierFragment

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check uses the declared class, so the chosen put call never changes between calls; an
      // enum class counts as Serializable and falls to the else-if unless it also implements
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
      // The nullable cast passes null through, so a missing projectToEdit is stored as an explicit
      // null value. A Project type that fits neither interface leaves the key unset, with no
      // exception.
      if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
        result.putParcelable("projectToEdit", this.projectToEdit as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
        result.putSerializable("projectToEdit", this.projectToEdit as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionHomeHostFragmentToCreateEditSupplierFragment) return false
    if (screenScenario != other.screenScenario) return false
    if (navigateTo != other.navigateTo) return false
    if (projectToEdit != other.projectToEdit) return false
    return true
  }

  /**
   * Same field order as equals; a null projectToEdit contributes 0 to the sum.
   */
  override fun hashCode(): Int {
    var result = screenScenario.hashCode() * 31
    result = HashCodeCombiner.combine(navigateTo, result, 31)
    result += (projectToEdit?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      """ActionHomeHostFragmentToCreateEditSupplierFragment(screenScenario=$screenScenario, navigateTo=$navigateTo, projectToEdit=$projectToEdit)"""
}
