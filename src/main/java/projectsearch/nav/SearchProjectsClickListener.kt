/*
 * Handles a close click on the search screen. It first notifies the fragment's view model, then
 * signals that the screen is finishing.
 */
package projectsearch.nav

import android.view.View
import app.projects2.ProjectsViewModel
import app.ui.signalAsync
import com.solrolio.view.fragment.search.SearchProjectsFragment

class SearchProjectsClickListener(private val fragment: SearchProjectsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val searchProjectsViewModel: ProjectsViewModel = fragment.viewModel
        searchProjectsViewModel.onCloseClicked()
        searchProjectsViewModel._screenFinishing.signalAsync()
    }
}
