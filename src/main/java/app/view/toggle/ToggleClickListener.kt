package app.view.toggle

import android.view.View
import app.binding.SwitchRowBinding3
import com.solrolio.view.customView.toggleWithDescription.ToggleWithDescription

// Reports the opposite of the switch's current state to the toggle's callback.
class ToggleClickListener(
    val toggle: ToggleWithDescription,
    val binding: SwitchRowBinding3
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The switch is not changed here; the callback decides whether to apply the negated state.
        toggle.onToggleChanged(!binding.switchView.isChecked)
    }
}
