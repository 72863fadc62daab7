/*
 * Holds a switch row binding, using its rootLayout as the item view, plus a mutable helper slot
 * that starts null.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchRowBinding4

class ClockInSettingsSwitchViewHolder(val binding: SwitchRowBinding4) :
    RecyclerView.ViewHolder(binding.rootLayout) {
    var helper: ClockInSettingsSwitchHelper? = null
}
