/*
 * Carries three values to the destination registered under actionId, and packs them into a new
 * Bundle under fixed string keys each time arguments is read. Each value's declared type picks
 * whether it is stored as a Parcelable or a Serializable. equals, hashCode and toString use the
 * same three constructor values, so two instances built from equal values compare equal and hash
 * alike. Every property is a read-only val, so the Bundle contents depend only on construction.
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

class ActionHomeHostFragmentToCreateEditHeadOfficeFragment(
  val screenScenario:
        com.solrolio.enums.project.ProjectScreenScenario = ProjectScreenScenario.DEFAULT,
  val navigateTo:
        com.solrolio.enums.NavigateTo = NavigateTo.DEFAULT,
  val projectToEdit:
        com.solrolio.entity.project.Project? = null
) : NavDirections {
  /**
   * NavController looks this id up in the navigation graph when it is handed this object, so it
   * must name an action that exists there.
   */
  override val actionId: Int = com.solrolio.R.id.action_homeHostFragment_to_createEditHeadOfficeFragment

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test is on the declared class, not the runtime object, so the same branch runs on
      // every call; an enum class is Serializable by the language, so it lands in the second
      // branch unless it also implements Parcelable.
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
      // projectToEdit may be null; the nullable cast lets null through, so the key is still
      // written with a null value and the receiver finds the key present. If Project is neither
      // Parcelable nor Serializable, no key is written and nothing is thrown.
      if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
        result.putParcelable("projectToEdit", this.projectToEdit as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
        result.putSerializable("projectToEdit", this.projectToEdit as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionHomeHostFragmentToCreateEditHeadOfficeFragment) return false
    if (screenScenario != other.screenScenario) return false
    if (navigateTo != other.navigateTo) return false
    if (projectToEdit != other.projectToEdit) return false
    return true
  }

  /**
   * Mixes in the fields in constructor order; a null projectToEdit adds 0, leaving whatever
   * HashCodeCombiner.combine returned.
   */
  override fun hashCode(): Int {
    var result = screenScenario.hashCode() * 31
    result = HashCodeCombiner.combine(navigateTo, result, 31)
    result += (projectToEdit?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      """ActionHomeHostFragmentToCreateEditHeadOfficeFragment(screenScenario=$screenScenario, navigateTo=$navigateTo, projectToEdit=$projectToEdit)"""
}
