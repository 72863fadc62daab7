/*
 * Holds the navigation arguments for the project edit screen and rebuilds them from a Bundle.
 * fromBundle reads three keys, screenScenario, navigateTo and projectToEdit. When a key is absent,
 * it falls back to the DEFAULT scenario, the DEFAULT destination or a null project. The two
 * enum-like values must not be null when present, while the project may be. equals, hashCode and
 * toString are written out field by field, so two argument sets with the same values compare
 * equal.
 */
package app.project.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

class ProjectEditFragmentArgs(
    val screenScenario: ProjectScreenScenario,
    val navigateTo: NavigateTo,
    val projectToEdit: Project?
) : NavArgs {

    /**
     * The no-argument constructor gives the same values fromBundle produces for an empty bundle:
     * both DEFAULT entries and no project.
     */
    constructor() : this(
        screenScenario = ProjectScreenScenario.DEFAULT,
        navigateTo = NavigateTo.DEFAULT,
        projectToEdit = null
    )

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProjectEditFragmentArgs {
            // The class loader is set first so that custom Parcelable or Serializable values
            // stored in the bundle can be resolved when get reads them.
            bundle.setClassLoader(ProjectEditFragmentArgs::class.java.classLoader)

            var screenScenario: ProjectScreenScenario
            if (bundle.containsKey("screenScenario")) {
                // The type check runs only when the key is present. A type that is neither
                // Parcelable nor Serializable raises UnsupportedOperationException before anything
                // is read.
                if (Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java) || Serializable::class.java.isAssignableFrom(
                        ProjectScreenScenario::class.java
                    )
                ) {
                    // A key that is present with a null value fails with IllegalArgumentException
                    // rather than falling back to the default. A value of another type fails the
                    // cast with ClassCastException.
                    screenScenario = bundle.get("screenScenario") as ProjectScreenScenario?
                        ?: throw IllegalArgumentException("Argument \"screenScenario\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ProjectScreenScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                screenScenario = ProjectScreenScenario.DEFAULT
            }

            var navigateTo: NavigateTo
            if (bundle.containsKey("navigateTo")) {
                if (Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) || Serializable::class.java.isAssignableFrom(
                        NavigateTo::class.java
                    )
                ) {
                    navigateTo = bundle.get("navigateTo") as NavigateTo?
                        ?: throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NavigateTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                navigateTo = NavigateTo.DEFAULT
            }

            // Unlike the other two, a project key that is present but null is accepted, and the
            // project stays null.
            var projectToEdit: Project? = null
            if (bundle.containsKey("projectToEdit")) {
                if (Parcelable::class.java.isAssignableFrom(Project::class.java) || Serializable::class.java.isAssignableFrom(
                        Project::class.java
                    )
                ) {
                    projectToEdit = bundle.get("projectToEdit") as Project?
                } else {
                    throw UnsupportedOperationException(Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return ProjectEditFragmentArgs(screenScenario, navigateTo, projectToEdit)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProjectEditFragmentArgs) return false
        if (screenScenario != other.screenScenario) return false
        if (navigateTo != other.navigateTo) return false
        if (projectToEdit != other.projectToEdit) return false
        return true
    }

    override fun hashCode(): Int {
        // The fields are combined with the usual multiplier of 31, and a null project contributes
        // 0.
        var result = screenScenario.hashCode()
        result = 31 * result + navigateTo.hashCode()
        result = 31 * result + (projectToEdit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateEditSupplierFragmentArgs(screenScenario=${screenScenario}, navigateTo=${navigateTo}, projectToEdit=${projectToEdit})"
    }
}
