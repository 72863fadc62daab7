/*
 * Parses the add/edit project screen's arguments from a Bundle into an immutable value. For every
 * key, fromBundle either reads the stored value or uses the constructor's default when the key is
 * absent. A present key holding null is accepted only for the project; for navigateTo or scenario
 * it throws.
 */
package app.ui.projectedit

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * The navigation args of the add/edit project screen.
 * [isShowHelpText] Whether help text should show upon opening.
 */
data class AddEditProjectFragmentArgs(
	val projectToEdit: Project? = null,
	val isShowHelpText: Boolean = false,
	val navigateTo: NavigateTo = NavigateTo.DEFAULT,
	val scenario: ProjectScreenScenario = ProjectScreenScenario.DEFAULT
) : NavArgs {
	/**
	 * For example, a bundle holding only "isShowHelpText" = true yields (null, true, DEFAULT,
	 * DEFAULT).
	 */
	companion object {
		@SuppressWarnings("CyclomaticComplexMethod")
		@JvmStatic
		fun fromBundle(bundle: Bundle): AddEditProjectFragmentArgs {
			// The class loader must be set before any get, so that Parcelable or Serializable app
			// entities can be unmarshalled.
			bundle.setClassLoader(AddEditProjectFragmentArgs::class.java.classLoader)
			val __projectToEdit : Project?
			if (bundle.containsKey("projectToEdit")) {
				if (Parcelable::class.java.isAssignableFrom(Project::class.java) ||
						Serializable::class.java.isAssignableFrom(Project::class.java)) {
					// The cast throws ClassCastException if the key holds a value of another type.
					__projectToEdit = bundle.get("projectToEdit") as Project?
				} else {
					throw UnsupportedOperationException(Project::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__projectToEdit = null
			}
			// A missing flag means help text is hidden.
			val __showHelpText = if (bundle.containsKey("isShowHelpText")) {
				bundle.getBoolean("isShowHelpText")
			} else {
				false
			}
			val __navigateTo : NavigateTo?
			if (bundle.containsKey("navigateTo")) {
				if (Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) ||
						Serializable::class.java.isAssignableFrom(NavigateTo::class.java)) {
					// The key being present does not prevent a null value, so null is checked
					// explicitly.
					__navigateTo = bundle.get("navigateTo") as NavigateTo?
					if (__navigateTo == null) {
						throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value.")
					}
				} else {
					throw UnsupportedOperationException(NavigateTo::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				// An absent key, unlike a null value, falls back to the default.
				__navigateTo = NavigateTo.DEFAULT
			}
			val __scenario : ProjectScreenScenario?
			if (bundle.containsKey("scenario")) {
				if (Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java) ||
						Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
					__scenario = bundle.get("scenario") as ProjectScreenScenario?
					if (__scenario == null) {
						throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value.")
					}
				} else {
					throw UnsupportedOperationException(ProjectScreenScenario::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__scenario = ProjectScreenScenario.DEFAULT
			}
			// Argument order follows the constructor: project, help flag, navigateTo, scenario.
			return AddEditProjectFragmentArgs(__projectToEdit, __showHelpText, __navigateTo, __scenario)
		}
	}
}
