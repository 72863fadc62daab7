/*
 * A MaterialButton that stores an on/off flag and shows the timer-on or timer-off label to match
 * it, with its click handled by ToggleButtonClickAction.
 */
package com.solrolio.view.customView.toggleButton

import android.content.Context
import android.util.AttributeSet
import com.solrolio.R
import com.google.android.material.button.MaterialButton
import app.ui.setOnSingleClick
import app.ui.toggle.ToggleButtonClickAction

class ToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs, 0) {

    /**
     * Each assignment also replaces the label, so the flag and the text stay in sync.
     */
    var selectedMode: Boolean = false
        set(value) {
            field = value
            setText(if (value) R.string.timer_is_on
            else R.string.timer_is_off)
        }

    /**
     * The property setter does not run for the initial value, so the label for false is set here.
     */
    init {
        setText(if (selectedMode) R.string.timer_is_on
        else R.string.timer_is_off)
        setOnSingleClick(ToggleButtonClickAction(this))
    }
}
