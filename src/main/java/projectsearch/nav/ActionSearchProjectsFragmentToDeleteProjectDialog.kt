/*
 * Navigation action from project search to the delete dialog, passing only the project id.
 */
package projectsearch.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

data class ActionSearchProjectsFragmentToDeleteProjectDialog(
    @JvmField
    val projectId: String
) : NavDirections {

    override val actionId: Int = R.id.action_searchProjectsFragment_to_deleteProjectDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            // Inside apply, this is the Bundle, so the label is needed to reach the action's
            // projectId.
            putString("projectId", this@ActionSearchProjectsFragmentToDeleteProjectDialog.projectId)
        }
}
