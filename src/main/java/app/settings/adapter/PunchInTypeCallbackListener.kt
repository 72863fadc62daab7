/*
 * Click listener that passes the bound item's punch-in type to the callback; a null callback makes
 * clicks do nothing, and the view is ignored.
 */
package app.settings.adapter

import android.view.View
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.PunchInType

class PunchInTypeCallbackListener(
    val callback: ((PunchInType) -> Unit)?,
    val item: ProfileRecyclerItem.ProfilePunchInTypeItem
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        callback?.invoke(item.punchInType)
    }
}
