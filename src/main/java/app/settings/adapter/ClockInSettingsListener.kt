/*
 * Forwards a switch's new checked state, paired with the bound item's type, to an optional
 * callback. When the callback is null, toggling does nothing.
 */
package app.settings.adapter

import android.widget.CompoundButton
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem

class ClockInSettingsListener(
    private val callback: ClickCallback?,
    private val item: ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        callback?.invoke(isChecked, item.type)
    }
}
