/*
 * Holds a SingleCardBinding, with cardView as the item root.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView

import app.binding.SingleCardBinding

class BindingViewHolder(val binding: SingleCardBinding) : RecyclerView.ViewHolder(binding.cardView)
