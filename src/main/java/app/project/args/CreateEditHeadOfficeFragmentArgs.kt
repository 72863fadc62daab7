/*
 * Holds three navigation arguments with defaults and rebuilds them from a Bundle. fromBundle reads
 * each key on its own: an absent key falls back to the same default the constructor uses, and a
 * present key is read and cast to its declared type.
 */
package app.project.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CreateEditHeadOfficeFragmentArgs(
    val screenScenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT,
    val navigateTo: NavigateTo = NavigateTo.DEFAULT,
    val projectToEdit: Project? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateEditHeadOfficeFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any get, so stored
            // Parcelable values can be unmarshalled with classes from this app.
            bundle.classLoader = CreateEditHeadOfficeFragmentArgs::class.java.classLoader
            val screenScenario: ProjectScreenScenario
            // An absent key gives DEFAULT, but a key present with a null value throws
            // IllegalArgumentException because this argument is non-null.
            if (bundle.containsKey("screenScenario")) {
                // The check is on the declared class, not the stored value; a stored value of
                // another type fails at the cast with ClassCastException instead.
                if (Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)
                ) {
                    screenScenario = bundle.get("screenScenario") as ProjectScreenScenario?
                        ?: throw IllegalArgumentException("Argument \"screenScenario\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ProjectScreenScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                screenScenario = ProjectScreenScenario.DEFAULT
            }

            val navigateTo: NavigateTo
            if (bundle.containsKey("navigateTo")) {
                if (Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavigateTo::class.java)
                ) {
                    navigateTo = bundle.get("navigateTo") as NavigateTo?
                        ?: throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NavigateTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                navigateTo = NavigateTo.DEFAULT
            }

            // Unlike the two arguments above, a present but null value is accepted here and yields
            // a null projectToEdit, the same as an absent key.
            val projectToEdit: Project? = if (bundle.containsKey("projectToEdit")) {
                if (Parcelable::class.java.isAssignableFrom(Project::class.java) ||
                    Serializable::class.java.isAssignableFrom(Project::class.java)
                ) {
                    bundle.get("projectToEdit") as Project?
                } else {
                    throw UnsupportedOperationException(Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }

            return CreateEditHeadOfficeFragmentArgs(screenScenario, navigateTo, projectToEdit)
        }
    }
}
