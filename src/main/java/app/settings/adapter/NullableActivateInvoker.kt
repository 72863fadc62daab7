/*
 * View handler that ignores the view and calls the action if present.
 */
package app.settings.adapter

import android.view.View

internal class NullableActivateInvoker(
    private val function: (() -> Unit)?
) : (View) -> Unit {

    override fun invoke(view: View) {
        function?.invoke()
    }
}
