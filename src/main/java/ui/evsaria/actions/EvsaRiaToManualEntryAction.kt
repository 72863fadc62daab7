/*
 * Navigation direction from EvsaRia to the manual time entry screen. Project, date and preselected
 * user are all optional and default to null. arguments writes each value under its own name, null
 * values included.
 */
package ui.evsaria.actions

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.entity.user.User
import java.io.Serializable
import androidx.navigation.NavDirections

internal data class EvsaRiaToManualEntryAction(val project: Project? = null, val date: String? = null, val preselectedUser: User? = null) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_evsaRiaFragment_to_manuallyEnterTimeFragment
    }

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
        val result = Bundle()
        // If the project or user type is neither Parcelable nor Serializable, its key is left out
        // without any error instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
            result.putParcelable("project", this.project as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
            result.putSerializable("project", this.project as Serializable?)
        }
        // putString accepts null, so a missing date is stored as a null value under the key.
        result.putString("date", this.date)
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            result.putParcelable("preselectedUser", this.preselectedUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.putSerializable("preselectedUser", this.preselectedUser as Serializable?)
        }
        return result
    }

    override fun toString(): String {
        return "ActionEvsaRiaFragmentToManuallyEnterTimeFragment(project=" + project + ", date=" + date +
            ", preselectedUser=" + preselectedUser + ")"
    }
}
