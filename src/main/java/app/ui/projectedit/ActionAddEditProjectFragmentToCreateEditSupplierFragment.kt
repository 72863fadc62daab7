/*
 * Describes the navigation action from the add/edit project screen to the supplier create/edit
 * screen. Its three arguments default to DEFAULT values and a null project. The arguments getter
 * packs them under fixed string keys when navigation runs.
 */
package app.ui.projectedit

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionAddEditProjectFragmentToCreateEditSupplierFragment(
	val screenScenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT,
	val navigateTo: NavigateTo = NavigateTo.DEFAULT,
	val projectToEdit: Project? = null) : NavDirections {
	/**
	 * Resource id of the supplier action in the navigation graph.
	 */
	override val actionId: Int get() = R.id.action_addEditProjectFragment_to_createEditSupplierFragment

	/**
	 * Packs each argument according to whether its type implements Parcelable or Serializable.
	 * Each access returns a new Bundle, so changes to a returned bundle are not kept.
	 */
	override val arguments: Bundle get() {
		val result = Bundle()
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
			result.putParcelable("projectToEdit", this.projectToEdit as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
			result.putSerializable("projectToEdit", this.projectToEdit as Serializable?)
		}
		return result
	}
}
