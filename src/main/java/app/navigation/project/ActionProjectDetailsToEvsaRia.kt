/*
 * Builds the single required argument, a project, for the navigation whose action id names
 * evsaRiaFragment. The project is packed into a new Bundle each time arguments is read, and
 * equality and hashing depend on that project alone.
 */
package app.navigation.project

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.project.Project
import java.io.Serializable

/**
 * Navigation action from the project details screen to the punch list screen.
 */
class ActionProjectDetailsToEvsaRia(
  public val project: Project,
) : NavDirections {
  public override val actionId: Int = R.id.action_projectDetailsFragment_to_evsaRiaFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // project cannot be null here, so if Project were neither Parcelable nor Serializable,
      // reading arguments would throw UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
        result.putParcelable("project", this.project as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
        result.putSerializable("project", this.project as Serializable)
      } else {
        throw UnsupportedOperationException(Project::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionProjectDetailsToEvsaRia

    if (project != other.project) return false

    return true
  }

  /**
   * Returns the project's own hash, which matches equals because equals compares only project.
   */
  public override fun hashCode(): Int = project.hashCode()

  public override fun toString(): String =
      "ActionProjectDetailsFragmentToEvsaRiaFragment(project=$project)"
}
