/*
 * Describes the global navigation action to the clock-in/out dialog as NavDirections, whose
 * actionId and arguments a NavController reads. Each read of arguments builds a new Bundle.
 * equals, hashCode and toString are written out so that the user array counts by its contents, not
 * its identity.
 */
package app.di

import com.solrolio.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.project.Project
import com.solrolio.entity.user.User
import java.io.Serializable

data class ClockInOutDialogArgs(
    val isClockIn: Boolean,
    val usersList: Array<User>,
    val project: Project?
) : NavDirections {
    override val actionId: Int = R.id.action_global_openClockInOutDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isClockIn", this.isClockIn)
            // The cast succeeds only when User is a Parcelable type; otherwise it throws
            // ClassCastException when arguments is read.
            result.putParcelableArray("usersList", this.usersList as Array<Parcelable?>?)
            // This checks the declared Project class, not the value. A null project is still
            // stored as a null entry, and if Project is neither Parcelable nor Serializable, no
            // "project" entry is written.
            if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
                result.putParcelable("project", this.project)
            } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
                result.putSerializable("project", this.project as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClockInOutDialogArgs) return false

        if (this.isClockIn != other.isClockIn) return false
        if (!this.usersList.contentEquals(other.usersList)) return false
        if (this.project != other.project) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.isClockIn.hashCode()
        result = 31 * result + this.usersList.contentHashCode()
        result = 31 * result + (this.project?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionGlobalSelectEmployeesClockInOutDialog(isClockIn=${this.isClockIn}, usersList=${this.usersList.contentToString()}, project=${this.project})"
    }
}
