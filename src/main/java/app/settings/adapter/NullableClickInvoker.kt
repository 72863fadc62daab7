package app.settings.adapter

import android.view.View

internal class NullableClickInvoker(
    private val function: (() -> Unit)?,
) : (View) -> Unit {

    /**
     * A null action turns the click into a no-op; the view is ignored.
     */
    override fun invoke(view: View) {
        function?.invoke()
    }
}
