/*
 * Describes the navigation from the home host screen to the project confirmation dialog. It
 * identifies the project by its id string and carries the status being asked for.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.ProjectStatus
import java.io.Serializable

internal data class ActionHomeHostFragmentToConfirmProjectDialog(
    val projectId: String,
    val projectStatusAsking: ProjectStatus
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_homeHostFragment_to_confirmProjectDialog

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The string id goes straight into the Bundle; only the status needs the run-time type
            // check below.
            result.putString("projectId", this.projectId)
            // A ProjectStatus enum without Parcelable is stored with putSerializable. A type that
            // is neither Parcelable nor Serializable makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(ProjectStatus::class.java)) {
                result.putParcelable("projectStatusAsking", this.projectStatusAsking as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProjectStatus::class.java)) {
                result.putSerializable("projectStatusAsking", this.projectStatusAsking as Serializable)
            } else {
                throw UnsupportedOperationException(ProjectStatus::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
