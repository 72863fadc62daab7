/*
 * Serves as one function object whose behaviour is chosen by kind. Kind 0 treats its argument as
 * the clicked View and forwards the payload region to the target RegionViewHolder's onItemClick.
 * Any other kind treats its argument as the previous CombinedLoadStates and sets the source state
 * for the target LoadType to NotLoading(false). It then passes that state with the previous one to
 * V_2.a. The meaning of target and payload depends entirely on kind, and a mismatch throws
 * ClassCastException.
 */
package ui.adapter

import android.view.View
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import u2.V_2
import androidx.paging.CombinedLoadStates

class QuariMexClickHandler(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // This cast only asserts the type; the view itself is not used.
                p1 as View
                ((target as RegionViewHolder)).onItemClick(
                    payload as PhoneNumberRegion
                )
                return Unit
            }

            else -> {
                // If there is no previous state, the source starts with refresh, prepend and
                // append all NotLoading(false).
                val prevState: CombinedLoadStates? = p1 as CombinedLoadStates?
                val prevW: LoadStates = prevState?.source
                    ?: LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false))
                // The mediator state passes through unchanged and is null when there was no
                // previous state.
                val prevD: LoadStates? = prevState?.mediator
                val target1 = target as LoadType
                val newState = LoadState.NotLoading(false)
                val payload1 = payload as V_2
                // The indices follow the paging library's LoadType order REFRESH, PREPEND, APPEND.
                // For example, APPEND has ordinal 2, so only append is replaced and refresh and
                // prepend keep their previous values.
                val currW: LoadStates = when (target1.ordinal) {
                    0 -> prevW.copy(refresh = newState)
                    1 -> prevW.copy(prepend = newState)
                    2 -> prevW.copy(append = newState)
                    else -> throw NoWhenBranchMatchedException()
                }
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
