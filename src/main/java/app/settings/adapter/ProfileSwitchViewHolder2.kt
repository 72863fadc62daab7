/*
 * Binds one switchable profile settings row: fills both text views from the item, restores the
 * switch state, then attaches a fresh listener built from the toggle callback. Because rows are
 * recycled, the listener field carries over from the previous bind.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchRowBinding2
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem

internal class ProfileSwitchViewHolder2(
    val binding: SwitchRowBinding2
) : RecyclerView.ViewHolder(binding.root) {

    var checkedChangeListener: CheckedChangeAdapter? = null

    fun bind(
        settingsItem: ProfileRecyclerItem.ProfileCompanyClockInSettingsSwitchableItem,
        onSwitchToggled: ((Boolean) -> Unit)?
    ) {
        binding.descriptionText.text = settingsItem.title
        binding.labelText.text = settingsItem.description
        // Detach the previous listener so setting the checked state does not fire it
        checkedChangeListener
            ?.also { binding.toggleSwitch.setOnCheckedChangeListener(null) }
        binding.toggleSwitch.isChecked = settingsItem.isChecked
        // Attached only after the checked state is set, so restoring it does not fire the new
        // callback.
        checkedChangeListener = CheckedChangeAdapter(onSwitchToggled).also(binding.toggleSwitch::setOnCheckedChangeListener)
    }
}
