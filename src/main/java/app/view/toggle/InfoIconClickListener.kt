package app.view.toggle

import android.view.View
import com.solrolio.view.customView.toggleWithDescription.ToggleWithDescription

// Forwards the clicked view to the toggle's info icon callback.
class InfoIconClickListener(val toggle: ToggleWithDescription) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view is passed through unchanged for the callback to use.
        toggle.onInfoIconClicked(view)
    }
}
