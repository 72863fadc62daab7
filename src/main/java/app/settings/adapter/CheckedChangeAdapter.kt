/*
 * Turns a (Boolean) -> Unit lambda into a CompoundButton checked-change listener that passes on
 * only the new checked state and ignores the button.
 */
package app.settings.adapter

import android.widget.CompoundButton

class CheckedChangeAdapter(private val listener: (Boolean) -> Unit) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        listener.invoke(isChecked)
    }
}
