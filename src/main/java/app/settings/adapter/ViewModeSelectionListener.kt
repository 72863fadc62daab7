/*
 * Click listener that reports EDIT when built with editMode true and SETUP otherwise; a null
 * listener ignores clicks.
 */
package app.settings.adapter

import android.view.View
import com.solrolio.enums.ViewMode

class ViewModeSelectionListener(
    val editMode: Boolean,
    val listener: ((ViewMode) -> Unit)?
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val mode = if (editMode) ViewMode.EDIT else ViewMode.SETUP
        listener?.invoke(mode)
    }
}
