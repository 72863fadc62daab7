package app.projects

import com.solrolio.entity.project.ProjectAdapterWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remove and unpin a project, then refresh the list sorted by pinned time
 *
 * @param viewModel the ProjectListViewModel
 * @param projectId the project id
 */
suspend fun ReorderProjectsCoroutine(viewModel: ProjectListViewModel, projectId: String) {
    // Find the project wrapper corresponding
    val correctWrapper: ProjectAdapterWrapper? = viewModel.loadedWrappers.find {
        // Filter it by project id
        it.project._id == projectId
    }

    // Check if wrapper exists / not null
    if (correctWrapper == null)
        // An unknown id returns before anything changes. Otherwise the wrapper is removed and
        // unpinned. The remaining wrappers are copied, sorted latest-pinned first, and refreshed
        // on the IO dispatcher.
        return

    // Remove the wrapper
    viewModel.loadedWrappers.remove(correctWrapper)

    // Unpin the project
    viewModel.pinProjectHelper.unpinProject(correctWrapper.project)

    // Copy the list sorted by pinned time into a new one
    val copiedProjectList: MutableList<ProjectAdapterWrapper> =
        ArrayList(viewModel.loadedWrappers.sortedWith(PinnedTimeComparator()))

    // Launch Coroutine on IO
    withContext(Dispatchers.IO) {
        // Refresh the list
        RefreshProjectListCoroutine(
            viewModel,
            copiedProjectList,
            false,
            false,
        )
    }
}
