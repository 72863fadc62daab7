/*
 * Holds a switch-and-label row binding plus a mutable listener slot, null until assigned.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchLabelBinding

internal class ToggleItemViewHolder(val binding: SwitchLabelBinding) : RecyclerView.ViewHolder(binding.root) {
    var checkedChangeListener: ToggleListenerHolder? = null
}
