/*
 * Holds a project id, a completion flag and an optional list of user ids for the global action
 * that opens project details.
 */
package app.di

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

data class OpenProjectDetailsArgs(
    val projectId: String,
    val isProjectComplete: Boolean,
    val userIdListToClockIn: Array<String>?
) : NavDirections {
    override val actionId: Int = R.id.action_global_openProjectDetails

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("projectId", this.projectId)
            result.putBoolean("isProjectComplete", this.isProjectComplete)
            // A null array is stored as a null entry under this key.
            result.putStringArray("userIdListToClockIn", this.userIdListToClockIn)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenProjectDetailsArgs) return false

        if (this.projectId != other.projectId) return false
        if (this.isProjectComplete != other.isProjectComplete) return false
        // The nullable contentEquals treats two null lists as equal, and treats a null list as
        // unequal to any array, even an empty one.
        if (!this.userIdListToClockIn.contentEquals(other.userIdListToClockIn)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.projectId.hashCode()
        result = 31 * result + this.isProjectComplete.hashCode()
        // A null list adds 0 while an empty array adds 1, so the two hash apart, just as they
        // compare unequal.
        result = 31 * result + (this.userIdListToClockIn?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionGlobalOpenProjectDetails(projectId=${this.projectId}, isProjectComplete=${this.isProjectComplete}, userIdListToClockIn=${this.userIdListToClockIn.contentToString()})"
    }
}
