/*
 * Builds the arguments for a navigation action with an optional project to edit, a help-text flag
 * and two settings; every constructor parameter has a default, so the action can be created with
 * no arguments.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

/**
 * navigateTo and scenario default to their DEFAULT constants rather than null, so those two keys
 * always hold a value.
 */
data class ActionHomeHostFragmentToMapFragment(val projectToEdit: Project? =
        null, val isShowHelpText: Boolean = false, val navigateTo: NavigateTo = NavigateTo.DEFAULT,
                                               val scenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT) : NavDirections {

    override val actionId: Int = 2131361976

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
            // A null projectToEdit is still stored under its key, through the cast to a nullable
            // Parcelable.
            result.putParcelable("projectToEdit", this.projectToEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
            result.putSerializable("projectToEdit", this.projectToEdit as Serializable?)
        }
        result.putBoolean("isShowHelpText", this.isShowHelpText)
        // For each non-primitive value the Parcelable check runs first; a type implementing
        // neither interface leaves its key out without error.
        if (Parcelable::class.java.isAssignableFrom(NavigateTo::class.java)) {
            result.putParcelable("navigateTo", this.navigateTo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigateTo::class.java)) {
            result.putSerializable("navigateTo", this.navigateTo as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
            result.putParcelable("scenario", this.scenario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
            result.putSerializable("scenario", this.scenario as Serializable)
        }
        return result
    }
}
