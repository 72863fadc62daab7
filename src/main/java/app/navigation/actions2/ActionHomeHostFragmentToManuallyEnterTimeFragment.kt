/*
 * Builds the arguments for a navigation action whose three values are all optional and default to
 * null.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.project.Project
import com.solrolio.entity.user.User
import java.io.Serializable

data class ActionHomeHostFragmentToManuallyEnterTimeFragment(val project: Project? =
        null, val date: String? = null, val preselectedUser: User? = null) : NavDirections {

    override val actionId: Int = 2131361975

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
        // Every key is written even when its value is null, so the destination sees the key
        // present with a null value rather than missing.
        val result = Bundle()
        // Parcelable is checked before Serializable, and if Project or User implemented neither,
        // that key would be skipped without error.
        if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
            result.putParcelable("project", this.project as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
            result.putSerializable("project", this.project as Serializable?)
        }
        result.putString("date", this.date)
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            result.putParcelable("preselectedUser", this.preselectedUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.putSerializable("preselectedUser", this.preselectedUser as Serializable?)
        }
        return result
    }
}
