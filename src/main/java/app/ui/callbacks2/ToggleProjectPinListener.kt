/*
 * Flips the header's pinned flag on any view click, then calls its pin handler.
 */
package app.ui.callbacks2

import android.view.View
import com.solrolio.view.customView.project.ProjectDetailsHeaderView

class ToggleProjectPinListener(private val headerView: ProjectDetailsHeaderView) : (View) -> Unit {
    override fun invoke(_ctx: View) = with (headerView) {
        // The flip comes first, so the handler runs after the flag already holds the new value.
        projectPinned = !projectPinned
        onPinProjectClicked()
    }
}
