/*
 * A MaterialButton whose label switches between two string resources according to selectedMode;
 * single clicks go to a PhotoSelectToggleAction built around this button.
 */
package com.solrolio.view.customView.photoSelectButton

import android.content.Context
import android.util.AttributeSet
import app.ui.setOnSingleClick
import app.view.photo.PhotoSelectToggleAction
import com.google.android.material.button.MaterialButton

/**
 * Button whose label depends on whether it is in selected mode.
 */
class PhotoSelectButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(
    context,
    attrs,
    0
) {

    /**
     * Each assignment reruns the setter, so the label always follows the mode.
     */
    var selectedMode: Boolean = false
        set(value) {
            field = value
            setText(if (value) 2132017850 else 2132017849)
        }

    init {
        // The property initializer skips the setter, so the starting label is set here; with the
        // default false this is 2132017849.
        setText(if (selectedMode) 2132017850 else 2132017849)
        setOnSingleClick(PhotoSelectToggleAction(this))
    }
}
