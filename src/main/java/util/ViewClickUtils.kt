package util

import android.view.View
import app.ui.setOnSingleClick

/** Click handling for custom views. */
object ViewClickUtils {

    /** A tap on [view] runs [action] (taps in quick succession count once). */
    fun setOnClickAction(view: View, action: () -> Unit) = view.setOnSingleClick { action() }
}
