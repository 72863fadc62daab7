/*
 * Holds a ToggleRowBinding with its rootLayout as the item view, plus a helper slot that starts
 * null.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ToggleRowBinding

class ProfileSpacerViewHolder(val binding: ToggleRowBinding) :
    RecyclerView.ViewHolder(binding.rootLayout) {
    var helper: ProfileSpacerHelper? = null
}
