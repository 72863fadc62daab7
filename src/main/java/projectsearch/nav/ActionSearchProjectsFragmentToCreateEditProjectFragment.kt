/*
 * Builds the navigation action from project search to the create/edit project screen. It carries a
 * screen scenario, a navigation target, an optional project to edit and an optional preselected
 * location. The arguments getter packs each value into a new Bundle, keyed by its property name.
 * For each value it picks Parcelable or Serializable by checking that value's declared class.
 */
package projectsearch.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

data class ActionSearchProjectsFragmentToCreateEditProjectFragment(
    @JvmField
    val screenScenario: ProjectScreenScenario,
    @JvmField
    val navigateTo: NavigateTo,
    @JvmField
    val projectToEdit: Project?,
    @JvmField
    val preselectedLocation: Location?
) :
    NavDirections {
    /**
     * Must match the action id that the navigation graph expects for this transition.
     */
    override val actionId: Int = R.id.action_searchProjectsFragment_to_createEditProjectFragment

    /**
     * With no arguments, both enums start at DEFAULT and both optional objects start as null, for
     * a plain create flow.
     */
    constructor(): this(ProjectScreenScenario.DEFAULT, NavigateTo.DEFAULT, null, null)

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // These when blocks have no else branch. If a type implements neither interface, its
            // key is left out of the Bundle and nothing is thrown.
            when {
                Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java) -> {
                    result.putParcelable("screenScenario", this.screenScenario as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java) -> {
                    result.putSerializable("screenScenario", this.screenScenario as Serializable)
                }
            }
            when {
                Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) -> {
                    result.putParcelable("navigateTo", this.navigateTo as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(NavigateTo::class.java) -> {
                    result.putSerializable("navigateTo", this.navigateTo as Serializable)
                }
            }
            when {
                Parcelable::class.java.isAssignableFrom(Project::class.java) -> {
                    // The nullable cast lets a null projectToEdit through, so the key is still
                    // written, holding a null value.
                    result.putParcelable("projectToEdit", this.projectToEdit as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(Project::class.java) -> {
                    result.putSerializable("projectToEdit", this.projectToEdit as Serializable?)
                }
            }
            when {
                Parcelable::class.java.isAssignableFrom(Location::class.java) -> {
                    result.putParcelable("preselectedLocation", this.preselectedLocation as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(Location::class.java) -> {
                    result.putSerializable("preselectedLocation", this.preselectedLocation as Serializable?)
                }
            }
            return result
        }
}
