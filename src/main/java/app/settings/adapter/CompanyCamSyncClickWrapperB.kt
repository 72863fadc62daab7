/*
 * Builds a click handler that sends the fixed item's type to an optional handler and ignores
 * clicks when that handler is null.
 */
package app.settings.adapter

import android.view.View
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType

class CompanyCamSyncClickWrapperB(
    private val handler: ((ProfileItemType) -> Unit)?, private val item: ProfileRecyclerItem.ProfileCompanyCamSyncItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        handler?.invoke(item.type)
    }
}
