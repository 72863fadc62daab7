/*
 * Wraps a nullable no-argument action as a click handler; clicks do nothing while it is null.
 */
package app.settings.adapter

import android.view.View

class NullableClickWrapperB(private val handler: (() -> Unit)?) : (View) -> Unit {
    override fun invoke(view: View) {
        handler?.invoke()
    }
}
