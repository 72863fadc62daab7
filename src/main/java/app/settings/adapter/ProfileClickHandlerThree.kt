/*
 * Adapts a ClickActionB into a click handler and drops the view argument.
 */
package app.settings.adapter

import android.view.View

class ProfileClickHandlerThree(private val handler: ClickActionB) : (View) -> Unit {
    override fun invoke(view: View) {
        handler.invoke()
    }
}
