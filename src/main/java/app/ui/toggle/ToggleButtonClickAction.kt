/*
 * A click handler that flips the given toggle button's selected mode on every click and ignores
 * the clicked view.
 */
package app.ui.toggle

import android.view.View
import com.solrolio.view.customView.toggleButton.ToggleButton

class ToggleButtonClickAction(val button: ToggleButton) : (View) -> Unit {
    override fun invoke(view: View) {
        button.selectedMode = !button.selectedMode
    }
}
