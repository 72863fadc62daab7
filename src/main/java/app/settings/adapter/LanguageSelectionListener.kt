/*
 * Click listener that passes the bound item's language type to the callback; a null callback makes
 * clicks do nothing, and the clicked view is ignored.
 */
package app.settings.adapter

import android.view.View
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.LanguageType

class LanguageSelectionListener(
    val callback: ((LanguageType) -> Unit)?,
    val item: ProfileRecyclerItem.ProfileLanguageItem
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        callback?.invoke(item.languageType)
    }
}
