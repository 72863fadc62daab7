/*
 * Navigation action carrying one integer page argument, defaulting to 0, for its own destination;
 * equality, hashing and the text form depend only on pageNumber, while actionId is a generated
 * resource ID.
 */
package app.auth.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionToVegasOnboardingContainer(
    public val pageNumber: Int = 0
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("pageNumber", this.pageNumber)
        return result
    }

    override val actionId: Int = com.solrolio.R.id.actionCongratulationsFragmentToVegasOnboardingContainerFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToVegasOnboardingContainer) return false

        if (pageNumber != other.pageNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is pageNumber itself, so page 3 hashes to 3 and actions that are equal always
        // hash alike.
        var result = pageNumber
        return result
    }

    override fun toString(): String =
        "ActionCongratulationsFragmentToVegasOnboardingContainerFragment(pageNumber=$pageNumber)"
}
