/*
 * Builds the arguments for moving from the project details screen to the create/edit supplier
 * screen. Three optional values, each with a default, are packed into a Bundle under fixed keys
 * whenever the navigation framework reads arguments. A new Bundle is built on every read from the
 * same read-only properties. equals and hashCode use the same three properties, so two actions
 * with equal values are interchangeable.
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

/**
 * Navigation action from the project details screen to the create/edit supplier screen.
 */
class ActionProjectDetailsToCreateEditSupplier(
  public val screenScenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT,
  public val navigateTo: NavigateTo = NavigateTo.DEFAULT,
  public val projectToEdit: Project? = null,
) : NavDirections {
  /**
   * The destination id the navigation graph resolves for this action; it is the same for every
   * instance.
   */
  public override val actionId: Int = R.id.action_projectDetailsFragment_to_createEditSupplierFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // A type that implements Parcelable goes in through putParcelable, and otherwise through
      // putSerializable. Enums are Serializable, so an enum takes the second branch unless it also
      // implements Parcelable.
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
        // projectToEdit defaults to null. The nullable cast lets a null be stored under the key
        // instead of the put failing on the cast.
        result.putParcelable("projectToEdit", this.projectToEdit as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
        result.putSerializable("projectToEdit", this.projectToEdit as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionProjectDetailsToCreateEditSupplier

    if (screenScenario != other.screenScenario) return false
    if (navigateTo != other.navigateTo) return false
    if (projectToEdit != other.projectToEdit) return false

    return true
  }

  public override fun hashCode(): Int {
    // Folds the three hashes with the multiplier 31. A null project counts as 0, so the result
    // stays consistent with equals.
    var result = screenScenario.hashCode()
    result = 31 * result + navigateTo.hashCode()
    result = 31 * result + (projectToEdit?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionProjectDetailsFragmentToCreateEditSupplierFragment(screenScenario=$screenScenario, navigateTo=$navigateTo, projectToEdit=$projectToEdit)"
}
