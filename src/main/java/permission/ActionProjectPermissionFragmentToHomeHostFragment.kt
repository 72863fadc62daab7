package permission

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

// Navigation action from the project permission screen to the home host,
// carrying the `firstRunLogic` flag.
data class ActionProjectPermissionFragmentToHomeHostFragment(
    val firstRunLogic: Boolean = false,
) : NavDirections {

    val destinationId: Int = R.id.actionProjectPermissionFragmentToHomeHostFragment

    override val actionId: Int get() = destinationId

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
