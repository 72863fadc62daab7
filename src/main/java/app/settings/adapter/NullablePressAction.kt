/*
 * Runs the optional action when invoked with a view; null does nothing.
 */
package app.settings.adapter

import android.view.View

internal class NullablePressAction(
    private val onPress: (() -> Unit)?,
) : (View) -> Unit {

    override fun invoke(v: View) {
        onPress?.invoke()
    }
}
