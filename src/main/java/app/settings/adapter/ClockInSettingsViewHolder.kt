/*
 * Binds a switchable clock-in setting row: title, optional description, a blocking overlay for
 * blocked items, and the switch with its listener. bindSwitchItem fills the text and overlay
 * first, then hands off to attachListener. That method sets isChecked before it installs the new
 * listener, so restoring the state on a reused holder does not call the previous item's callback.
 */
package app.settings.adapter

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchRowBinding
import app.ui.setStringResOrHide
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem

class ClockInSettingsViewHolder(val binding: SwitchRowBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var listener: CompoundButton.OnCheckedChangeListener? = null

    fun bindSwitchItem(item: ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem, callback: (Boolean) -> Unit) {
        binding.statusText.text = item.title
        binding.descriptionText.setStringResOrHide(item.description)
        // GONE rather than INVISIBLE, so an unblocked row keeps no space for the overlay.
        binding.blockingOverlayView.visibility = if (item.isBlocked) View.VISIBLE else View.GONE
        attachListener(item, callback)
    }

    /**
     * Sets the switch state without firing the previous listener, then attaches a new one.
     */
    fun attachListener(item: ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem, callback: (Boolean) -> Unit) {
        // Detaches only when a listener was stored; a holder bound for the first time skips this
        // step.
        listener?.let { binding.switchControl.setOnCheckedChangeListener(null) }
        binding.switchControl.isChecked = item.isChecked
        listener = ClockInSettingsCheckListener(callback)
        binding.switchControl.setOnCheckedChangeListener(listener)
    }
}
