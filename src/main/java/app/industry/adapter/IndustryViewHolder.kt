/*
 * Holds a card binding and switches the card between its selected and normal looks by changing the
 * icon tint colour and the card elevation, both taken from resources.
 */
package app.industry.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardImageBinding2
import com.solrolio.R

class IndustryViewHolder(val binding: CardImageBinding2): RecyclerView.ViewHolder(binding.root) {

    fun updateSelectionStyle(selected: Boolean) {
        // Both branches set the tint and the elevation, so a recycled holder never keeps the
        // previous item's style.
        if (selected) {
            binding.icon
                .setColorFilter(binding.root.context.getColor(R.color.check_icon_fill_color))
            binding.cardView.cardElevation =
                binding.root.resources.getDimension(R.dimen.card_selected_elevation)
        } else {
            binding.icon
                .setColorFilter(binding.root.context.getColor(R.color.card_image_tint_normal))
            binding.cardView.cardElevation =
                binding.root.resources.getDimension(R.dimen.card_normal_elevation)
        }
    }

}
