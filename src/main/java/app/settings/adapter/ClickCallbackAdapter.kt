/*
 * Click handler that ignores the clicked view and runs the stored callback.
 */
package app.settings.adapter

import android.view.View

class ClickCallbackAdapter(val callback: () -> Unit) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        callback.invoke()
    }
}
