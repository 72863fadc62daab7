/*
 * Runs the optional action when invoked with a view; null does nothing.
 */
package app.settings.adapter

import android.view.View

internal class NullableTapAction(private val tapAction: (() -> Unit)?) : (View) -> Unit {

    override fun invoke(v: View) {
        tapAction?.invoke()
    }
}
