/*
 * Navigation step from manual time entry to project selection, carrying a supplier-filter flag and
 * an optional assigned user id as Bundle arguments.
 */
package app.manualtime

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionManuallyEnterTimeFragmentToSelectProjectFragment(
    val filterOutSuppliers: Boolean = false,
    val assignedUserId: String? = null
) : NavDirections {

    override val actionId: Int = 2131362024

    override val arguments: Bundle
        get() {
            val args = Bundle()
            args.putBoolean("filterOutSuppliers", filterOutSuppliers)
            // A null id is stored as null under the key rather than being left out.
            args.putString("assignedUserId", assignedUserId)
            return args
        }
}
