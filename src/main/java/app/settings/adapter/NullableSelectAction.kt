/*
 * Runs the optional action when invoked with a view; null does nothing.
 */
package app.settings.adapter

import android.view.View

internal class NullableSelectAction(private val selectAction: (() -> Unit)?) : (View) -> Unit {

    override fun invoke(v: View) {
        selectAction?.invoke()
    }
}
