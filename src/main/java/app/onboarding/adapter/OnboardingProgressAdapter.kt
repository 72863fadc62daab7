/*
 * Shows onboarding progress as a row of equally wide cards, one per item, styled by each item's
 * state. Items are pairs diffed by the caller's callback. Creation sizes each card from the parent
 * width, and binding applies a stroke and a background colour.
 */
package app.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleCardBinding
import androidx.core.content.res.ResourcesCompat
import app.viewholder.BindingViewHolder
import com.solrolio.R
import com.solrolio.enums.onboarding.OnboardingProgressItemState
import com.google.android.material.card.MaterialCardView

class OnboardingProgressAdapter(
    diffCallback: DiffUtil.ItemCallback<Pair<Any?, Any?>>
): ListAdapter<Pair<Any?, Any?>,
        RecyclerView.ViewHolder>(
    diffCallback
){
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder returns only BindingViewHolder instances.
        val viewHolder = holder as BindingViewHolder
        // Only the state affects the card's look. The screen of the pair is not used here.
        val progressItemState = getItem(position).second as OnboardingProgressItemState
        viewHolder.binding.cardView.also {
            // The state holds resource ids, so the stroke is resolved as a dimension in pixels and
            // the colour is resolved through the current theme.
            it.strokeWidth = it.resources.getDimensionPixelSize(progressItemState.strokeWidth)
            val backgroundColor = ResourcesCompat.getColor(it.resources, progressItemState.backgroundColor, it.context.theme)
            it.setCardBackgroundColor(backgroundColor)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_card, parent, false)
            ?: throw NullPointerException("rootView")

        val binding = SingleCardBinding(view as MaterialCardView)

        // Splits the parent width evenly among all items, leaving room for their margins
        val params = binding.cardView.layoutParams as ViewGroup.MarginLayoutParams
        // Example: a parent 1000 px wide with 4 items and margins of 8 px on each side gives (1000
        // - 4 * 16) / 4 = 234 px, and integer division drops any remainder. The width is fixed
        // when the holder is created, from the item count at that moment, and binding does not
        // recompute it.
        params.width = (parent.width -
                itemCount * (params.marginStart + params.marginEnd))/itemCount
        binding.cardView.layoutParams = params

        return BindingViewHolder(binding)
    }
}
