/*
 * Binds an editable profile row, filling the subtitle according to the item type, the title, and
 * the edit icon.
 */
package app.settings.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThreeTextBinding
import app.ui.setOnSingleClick
import app.ui.setPhoneNumberText
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType

class ProfileEditableViewHolder(val binding: ThreeTextBinding ): RecyclerView.ViewHolder(binding.rootLayout) {
    companion object { const val DEFAULT_VALUE = 0 }

    fun bind(item: ProfileRecyclerItem.ProfileEditableItem, onIconClick: (() -> Unit)?) {
        when (item.type) {
            // A phone number with null data clears the text; other types assign data
            // directly, null included.
            ProfileItemType.PHONE_NUMBER -> {
                val data = item.data
                if (data != null) binding.subtitleTV.setPhoneNumberText(data) else binding.subtitleTV.text = null
            }

            else -> {
                binding.subtitleTV.text = item.data
            }
        }
        binding.subtitleText.text = item.title
        // Items that are not editable hide the icon completely, so it takes no layout space.
        binding.companyNameEdit.visibility =
            if (item.isEditable) View.VISIBLE else View.GONE
        // The listener is set again on every bind, so a recycled holder calls the current row's
        // callback; a null onIconClick makes the tap do nothing.
        binding.companyNameEdit.setOnSingleClick {
            onIconClick?.invoke()
        }
    }
}
