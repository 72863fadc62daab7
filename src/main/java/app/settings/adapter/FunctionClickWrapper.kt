/*
 * Adapts a no-argument action into a view click handler that ignores the view.
 */
package app.settings.adapter

import android.view.View

class FunctionClickWrapper(private val handler: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        handler.invoke()
    }
}
