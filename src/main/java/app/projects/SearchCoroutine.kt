package app.projects

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.ui.signalAsync
import com.solrolio.entity.project.Project
import kotlinx.coroutines.launch

/**
 * Search for projects
 *
 * @param viewModel the view model
 * @param phrase the search phrase
 */
suspend fun SearchCoroutine(viewModel: ProjectListViewModel2, phrase: String) {
    // Search for matching projects
    val result = viewModel.projectsSearcher.search(phrase)
    // The second value picks which branch runs below; the first is published to projects in every
    // branch.
    val foundResult: Boolean = result.second
    val refreshEvent: SingleLiveEvent<Unit> = viewModel.refreshEvent
    val stringProvider: Resources = viewModel.resources
    val alertEvent: SingleLiveEvent<Pair<Boolean, String>> = viewModel.messageEvent
    val items: List<Project> = result.first

    // With a result, an empty list means nothing matched the phrase. Without one, an empty
    // allProjects means there are no projects at all, so a different message is shown.
    if (foundResult) {
        // Emptiness check
        if (items.isEmpty()) {
            // Pair of the create permission and the message to show
            val noResults: Pair<Boolean, String> = Pair (
                first = viewModel.canCreateProject(),
                second = stringProvider.getString(2132018596),
            )

            // Update alert event
            alertEvent.value = noResults
        }
        else {
            // Update refresh event
            refreshEvent.signalAsync()
        }
    }
    // Check if it is empty; means no projects in total
    else if (viewModel.allProjects.isEmpty()) {
        // Pair of the create permission and the message to show
        val noProjectsInTotal: Pair<Boolean, String> = Pair (
            first = viewModel.canCreateProject(),
            second = stringProvider.getString(2132018598),
        )

        // Update alert event
        alertEvent.value = noProjectsInTotal
    }
    else {
        // Update refresh event
        refreshEvent.signalAsync()
    }

    // Populate the projects
    viewModel.projects.value = items

    // The reset runs only after a found result, in its own coroutine, so this function does not
    // wait the 100 ms.
    if (foundResult) {
        // Launch background coroutine
        viewModel.viewModelScope.launch {
            // Clear the pending count
            ClearCountCoroutine(viewModel = viewModel)
        }
    }
}
