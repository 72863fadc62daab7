package ui.adapter

import android.view.View
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion
import u2.N_2
import u2.O_2
import u2.P_2
import u2.V_2
import u2.u_2

/**
 * One class serves two callbacks, chosen by kind: 0 handles a region row click, any other value
 * builds an updated state.
 */
class QuariMexClickHandler(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // p1 must be a View, but only the cast uses it.
            0 -> {
                p1 as View
                ((target as RegionViewHolder)).onItemClick(
                    payload as PhoneNumberRegion
                )
                return Unit
            }

            else -> {
                val prevState: u_2? = p1 as u_2?
                val prevW: O_2 = prevState?.d ?: O_2.f
                val prevD: O_2? = prevState?.e
                val target1 = target as P_2
                val newState = N_2.c_2.c
                val payload1 = payload as V_2
                // Ordinals 0 to 2 each put newState in a different position; any other ordinal
                // throws.
                val currW: O_2 = when (target1.ordinal) {
                    0 -> O_2.a(prevW, newState, null, null, 6)
                    1 -> O_2.a(prevW, null, newState, null, 5)
                    2 -> O_2.a(prevW, null, null, newState, 3)
                    else -> throw NoWhenBranchMatchedException()
                }
                // prevD is passed through unchanged.
                return V_2.a(
                    payload1,
                    prevState,
                    currW,
                    prevD
                )
            }
        }
    }
}
