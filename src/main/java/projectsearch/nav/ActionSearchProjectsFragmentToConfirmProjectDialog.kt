/*
 * Builds the navigation action from project search to the confirm dialog. Each read of arguments
 * creates a new Bundle holding the project id and the requested status under fixed keys.
 */
package projectsearch.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.ProjectStatus
import java.io.Serializable

data class ActionSearchProjectsFragmentToConfirmProjectDialog(
    @JvmField
    val projectId: String,
    @JvmField
    val projectStatusAsking: ProjectStatus
) :
    NavDirections {

    override val actionId: Int = R.id.action_searchProjectsFragment_to_confirmProjectDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("projectId", this.projectId)
            when {
                // Parcelable is checked first, so a type implementing both interfaces is stored as
                // Parcelable. An enum falls to the Serializable branch, because every Kotlin enum
                // is Serializable.
                Parcelable::class.java.isAssignableFrom(ProjectStatus::class.java) -> {
                    result.putParcelable("projectStatusAsking", this.projectStatusAsking as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(ProjectStatus::class.java) -> {
                    result.putSerializable("projectStatusAsking", this.projectStatusAsking as Serializable)
                }
                else -> {
                    // Reached only when ProjectStatus implements neither interface. In that case
                    // every read of arguments throws instead of returning a Bundle without the
                    // status.
                    throw UnsupportedOperationException(ProjectStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return result
        }
}
