/*
 * Binds a profile button row from its item: the title and its text color, an optional subtitle
 * formatted with the item's number, an optional description, and an arrow shown only when the item
 * asks for one.
 */
package app.settings.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleIconRowBinding
import app.ui.setFormattedTextOrHide
import app.ui.setOnSingleClick
import app.ui.setStringResOrHide
import app.ui.setTextColorRes
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem

class ProfileButtonViewHolder(val binding: TitleIconRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindButton(item: ProfileRecyclerItem.ProfileButtonItem, handler: () -> Unit) {
        binding.buttonName.text = item.title
        binding.buttonName.setTextColorRes(item.buttonTextColor)
        binding.subtitleTV.setFormattedTextOrHide(item.subtitle, item.number)
        binding.descriptionTV.setStringResOrHide(item.description)
        // GONE rather than INVISIBLE, so a hidden arrow frees its space in the row.
        binding.icArrow.visibility = if (item.isArrowDisplay) View.VISIBLE else View.GONE
        // The clicked view is dropped, because the handler takes no arguments.
        binding.root.setOnSingleClick { handler() }
    }
}
