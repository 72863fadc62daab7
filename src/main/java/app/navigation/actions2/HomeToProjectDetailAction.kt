/*
 * Navigation directions from the home host screen to project detail, carrying a project id, a
 * completion flag and an optional list of user ids. A navigation controller reads actionId to
 * choose the route and arguments to get the values.
 */
package app.navigation.actions2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

class HomeToProjectDetailAction(
    @JvmField val projectId: String,
    @JvmField val isProjectComplete: Boolean,
    @JvmField val userIdListToClockIn: Array<String>? = null,
    ) : NavDirections {
    /**
     * A new Bundle is built on each read. A null id array is stored as a null value under its key,
     * not left out.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("projectId",projectId)
        putBoolean("isProjectComplete",isProjectComplete)
        putStringArray("userIdListToClockIn",this@HomeToProjectDetailAction.userIdListToClockIn)
    }

    override val actionId: Int get() = R.id.action_homeHostFragment_to_projectDetailFragment

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeToProjectDetailAction

        if (projectId != other.projectId) return false
        if (isProjectComplete != other.isProjectComplete) return false
        // contentEquals compares the arrays element by element, and two nulls count as equal, so
        // two separately built arrays with the same ids still match.
        if (!userIdListToClockIn.contentEquals(other.userIdListToClockIn)) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Example: projectId "a" (hash 97), false (1237) and a null array (0) give 31*97+1237 =
        // 4244, then 31*4244+0 = 131564.
        var result = projectId.hashCode()
        result = 31 * result + isProjectComplete.hashCode()
        result = 31 * result + (userIdListToClockIn?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "ActionHomeHostFragmentToProjectDetailFragment(projectId=$projectId, isProjectComplete=$isProjectComplete, userIdListToClockIn=${userIdListToClockIn.contentToString()})"
    }
}
