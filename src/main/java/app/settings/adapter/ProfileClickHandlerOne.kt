/*
 * Adapts a ClickAction into a view click handler that ignores the clicked view.
 */
package app.settings.adapter

import android.view.View

class ProfileClickHandlerOne(private val handler: ClickAction) : (View) -> Unit {
    override fun invoke(view: View) {
        handler.invoke()
    }
}
