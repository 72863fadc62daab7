/*
 * Holds a ButtonRowBinding, with the binding's root serving as the item view.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonRowBinding

class ProfileExtraViewHolder(val binding: ButtonRowBinding) : RecyclerView.ViewHolder(binding.root)
