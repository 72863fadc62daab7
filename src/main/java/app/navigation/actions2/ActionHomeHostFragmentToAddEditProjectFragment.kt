/*
 * Describes the navigation from the home host screen to the add/edit project screen. Every
 * argument has a default, so the no-argument constructor opens the screen with no project, help
 * text hidden, and DEFAULT for both navigateTo and scenario. The arguments getter writes each
 * value under its property name into a new Bundle. It picks the Parcelable or the Serializable put
 * by checking the declared type at run time.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

data class ActionHomeHostFragmentToAddEditProjectFragment(
    val projectToEdit: Project? = null,
    val isShowHelpText: Boolean = false,
    val navigateTo: NavigateTo = NavigateTo.DEFAULT,
    val scenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT
) : NavDirections {
    /**
     * This is set once per instance rather than computed by a getter as in the sibling classes,
     * but it holds the same fixed resource id on every read.
     */
    public override val actionId: Int =
            R.id.action_homeHostFragment_to_addEditProjectFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // None of the type checks in this getter has an else branch, so a type that is neither
            // Parcelable nor Serializable leaves its key out instead of throwing. A null
            // projectToEdit, which is the default, is stored as a null entry.
            if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
                result.putParcelable("projectToEdit", this.projectToEdit as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
                result.putSerializable("projectToEdit", this.projectToEdit as Serializable?)
            }
            result.putBoolean("isShowHelpText", this.isShowHelpText)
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
