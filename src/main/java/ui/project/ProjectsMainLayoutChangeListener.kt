/*
 * Passes the view's top edge to the list view model's updatePaddingForFab after a layout change.
 */
package ui.project

import android.view.View
import com.solrolio.view.fragment.project.ProjectsMainFragment

class ProjectsMainLayoutChangeListener(
    private val fragment: ProjectsMainFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so it runs for one layout pass only and later layouts
        // leave the padding alone.
        v.removeOnLayoutChangeListener(this)
        val listViewModel = fragment.listViewModel
        val viewTop = v.top
        listViewModel.updatePaddingForFab(viewTop)
    }
}
