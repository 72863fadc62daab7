package permission

import android.os.Bundle
import com.solrolio.R
import app.navigation4.L_2

// Navigation action from the project permission screen to the home host,
// carrying the `firstRunLogic` flag.
data class ActionProjectPermissionFragmentToHomeHostFragment(
    val firstRunLogic: Boolean = false,
) : L_2 {

    val destinationId: Int = R.id.actionProjectPermissionFragmentToHomeHostFragment

    override fun a(): Int = destinationId

    /**
     * Builds a new Bundle on each read, and always writes the flag, false by default.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putBoolean("firstRunLogic", firstRunLogic)
            return bundle
        }
}
