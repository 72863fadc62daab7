/*
 * Carries the arguments of the global action that opens the map fragment. Every property has a
 * default, so the action can be built with no arguments. Unlike the other args classes here,
 * equals and hashCode come from the data class itself, which is enough because no property is an
 * array.
 */
package app.di

import com.solrolio.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

data class OpenMapFragmentArgs(
    val project: Project? = null,
    val showHelpText: Boolean = false,
    val navigateTo: NavigateTo = NavigateTo.DEFAULT,
    val scenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT
) : NavDirections {
    override val actionId: Int = R.id.action_global_openMapFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Each non-primitive value is stored as Parcelable if its class implements that
            // interface, and as Serializable otherwise. If the class is neither, that key is left
            // out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
                // The project goes under "projectToEdit", not under the property name, so the
                // receiving side must read that key.
                result.putParcelable("projectToEdit", this.project)
            } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
                result.putSerializable("projectToEdit", this.project as Serializable?)
            }
            result.putBoolean("isShowHelpText", this.showHelpText)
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

    override fun toString(): String {
        return "ActionGlobalOpenMapFragment(projectToEdit=${this.project}, isShowHelpText=${this.showHelpText}, navigateTo=${this.navigateTo}, scenario=${this.scenario})"
    }
}
