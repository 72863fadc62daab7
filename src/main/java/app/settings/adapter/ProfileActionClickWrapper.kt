/*
 * Adapts a ProfileActionCallback into a view click handler that ignores the clicked view.
 */
package app.settings.adapter

import android.view.View

class ProfileActionClickWrapper(private val handler: ProfileActionCallback) : (View) -> Unit {
    override fun invoke(view: View) {
        handler.invoke()
    }
}
