/*
 * Flips the button's selected mode on every invocation; the clicked view is ignored.
 */
package app.view.photo

import android.view.View
import com.solrolio.view.customView.photoSelectButton.PhotoSelectButton

/** Triggered on photo select */
class PhotoSelectToggleAction(
    private val photoSelectButton: PhotoSelectButton
) : (View) -> Unit {
    override fun invoke(view: View) {
        photoSelectButton.selectedMode = !photoSelectButton.selectedMode
    }
}
