/*
 * Holds a SwitchTextBinding with its root as the item view, plus a mutable checked-change listener
 * slot that starts null.
 */
package app.settings.adapter

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchTextBinding

class SwitchableViewHolder(val binding: SwitchTextBinding) : RecyclerView.ViewHolder(binding.root) {
    var listener: CompoundButton.OnCheckedChangeListener? = null
}
