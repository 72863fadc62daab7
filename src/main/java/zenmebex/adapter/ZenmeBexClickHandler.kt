/*
 * Click listener that passes the bound item's type to the holder's onItemSelected callback; the
 * clicked view is not used.
 */
package zenmebex.adapter

import android.view.View
import com.solrolio.entity.recyclerView.profile.zenmeBex.ZenmeBexItem

class ZenmeBexClickHandler(
    val holder: ZenmeBexViewHolder,
    val option: ZenmeBexItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onItemSelected.invoke(option.type)
    }
}
