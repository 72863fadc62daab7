/*
 * Handles clicks on an industry item. It gives haptic feedback, flips the item's checked flag,
 * restyles the view holder to match and then calls the selection callback.
 */
package app.industry.adapter

import android.view.HapticFeedbackConstants
import android.view.View
import com.solrolio.entity.industry.IndustryAdapterWrapper

class IndustryItemClickListener(
    private val item: IndustryAdapterWrapper,
    private val viewHolder: IndustryViewHolder,
    private val onSelectionChange: () -> Unit

): View.OnClickListener {

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

        item.isChecked = !item.isChecked

        viewHolder.updateSelectionStyle(item.isChecked)

        onSelectionChange()
    }
}
