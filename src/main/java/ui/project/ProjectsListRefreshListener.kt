/*
 * On swipe-to-refresh, assigns the current filter type to itself and reloads projects without
 * pinned ones.
 */
package ui.project

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrolio.view.fragment.project.ProjectsListFragment

class ProjectsListRefreshListener(
    private val fragment: ProjectsListFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val vm = fragment.viewModel
        vm.filterType = vm.filterType
        vm.loadProjects(loadPinned = false)
    }
}
