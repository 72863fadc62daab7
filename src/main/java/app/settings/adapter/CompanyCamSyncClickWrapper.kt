/*
 * Makes a view click handler that passes the bound item's type to an optional handler. With a null
 * handler, clicks do nothing.
 */
package app.settings.adapter

import android.view.View
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType

class CompanyCamSyncClickWrapper(
    private val handler: ((ProfileItemType) -> Unit)?,
    private val item: ProfileRecyclerItem.ProfileCompanyCamSyncItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        handler?.invoke(item.type)
    }
}
