/*
 * Forwards a compound button's checked-state change to the given callback, passing only the new
 * flag and ignoring the button.
 */
package app.settings.adapter

import android.widget.CompoundButton

internal class AfterHoursModeCheckListener(
    private val afterHoursModeStateChanged: (Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        afterHoursModeStateChanged.invoke(isChecked)
    }
}
