/*
 * Navigation action carrying one integer page argument, defaulting to 0; equality, hashing and the
 * text form depend only on pageNumber, and actionId is a generated resource ID.
 */
package app.auth.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionToOnboardingContainer(
    public val pageNumber: Int = 0
) : NavDirections {
    override val arguments: Bundle get() {
        // A new Bundle is built on each read, so separate callers never receive the same instance.
        val result = Bundle()
        result.putInt("pageNumber", this.pageNumber)
        return result
    }

    override val actionId: Int = com.solrolio.R.id.actionCongratulationsFragmentToOnboardingContainerFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToOnboardingContainer) return false

        if (pageNumber != other.pageNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageNumber
        return result
    }

    override fun toString(): String =
        "ActionCongratulationsFragmentToOnboardingContainerFragment(pageNumber=$pageNumber)"
}
