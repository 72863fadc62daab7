/*
 * Runs one of two actions chosen by switchId. Branch 0 shows the background location prompt to
 * users who punch in automatically, and any other id returns receiver as a String.
 */
package app.navigation.actions2

import com.solrolio.enums.PunchInType
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import kotlin.jvm.internal.Lambda

// Shared body of several no-argument callbacks, picked by switchId.
internal class HomeHostPunchInLambda(
    private val receiver: Any,
    private val `switchId`: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Only the non-zero branch returns something other than Unit, and it throws ClassCastException
     * if receiver isn't a String.
     */
    override fun invoke(): Any? {
        when (`switchId`) {
            0 -> {
                val fragment = receiver as HomeHostFragment
                // A null user makes this comparison false, so nothing is shown.
                // HomeHostPermissionLambda invokes this branch when a permission rationale is
                // needed.
                if (fragment.viewModel.appPreferences.user?.punchInType == PunchInType.AUTO) {
                    fragment.viewModel.showBackgroundLocationPrompt(true)
                }}
            else -> return receiver as String
        }
        return Unit
    }
}
