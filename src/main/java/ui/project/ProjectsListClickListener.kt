/*
 * On click, reloads projects without the pinned set and then signals the list to scroll.
 */
package ui.project

import android.view.View
import app.ui.signalAsync
import com.solrolio.view.fragment.project.ProjectsListFragment

class ProjectsListClickListener(
    private val fragment: ProjectsListFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val vm = fragment.viewModel
        vm.loadProjects(false)
        vm.scrollEvent.signalAsync()
    }
}
