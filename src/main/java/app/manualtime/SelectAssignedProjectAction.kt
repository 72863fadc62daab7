/*
 * Navigation action whose only argument is a user id, written to a new Bundle under "userId" each
 * time arguments is read.
 */
package app.manualtime

import android.os.Bundle
import androidx.navigation.NavDirections

data class SelectAssignedProjectAction(
    val userId: String
) : NavDirections {
    override val actionId: Int get() = 2131362022

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("userId", userId)
            return bundle
        }

    override fun toString(): String =
        "ActionManuallyEnterTimeFragmentToSelectAssignedProjectFragment(userId=$userId)"
}
