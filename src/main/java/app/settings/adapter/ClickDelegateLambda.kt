/*
 * Lets a no-argument callback act as a view handler by ignoring the view.
 */
package app.settings.adapter

import android.view.View

internal class ClickDelegateLambda(
    private val function: VoidCallback
) : (View) -> Unit {

    override fun invoke(view: View) {
        function.invoke()
    }
}
