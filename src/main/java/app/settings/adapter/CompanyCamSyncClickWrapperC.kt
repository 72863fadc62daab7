/*
 * Creates a click handler that reports the bound item's type to a nullable handler. If the handler
 * is null, a click has no effect.
 */
package app.settings.adapter

import android.view.View
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType

class CompanyCamSyncClickWrapperC(
    private val handler: ((ProfileItemType) -> Unit)?, private val item: ProfileRecyclerItem.ProfileCompanyCamSyncItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        handler?.invoke(item.type)
    }
}
