package app.industry.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardImageBinding
import com.solrolio.R

class IndustryViewHolder(val binding: CardImageBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * Each branch sets both tint and elevation, so a recycled holder never keeps the previous
     * item's look.
     */
    fun updateSelectionStyle(selected: Boolean) {
        if (selected) {
            binding.iconImage
                .setColorFilter(binding.root.context.getColor(R.color.check_icon_fill_color))
            binding.cardView.cardElevation =
                binding.root.resources.getDimension(R.dimen.card_selected_elevation)
        } else {
            binding.iconImage
                .setColorFilter(binding.root.context.getColor(R.color.card_image_tint_normal))
            binding.cardView.cardElevation =
                binding.root.resources.getDimension(R.dimen.card_normal_elevation)
        }
    }

}
