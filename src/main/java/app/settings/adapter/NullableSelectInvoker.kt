package app.settings.adapter

import android.view.View

internal class NullableSelectInvoker(
    private val onSelect: (() -> Unit)?
) : (View) -> Unit {

    /**
     * A null action turns the click into a no-op; the view is ignored.
     */
    override fun invoke(view: View) {
        onSelect?.invoke()
    }
}
