package app.projects

import com.solrolio.enums.SwipeDemoType

/**
 * Swipe demo for the active project
 *
 * @param viewModel the ProjectListViewModel
 */
suspend fun SwipeDemoCoroutine(viewModel: ProjectListViewModel) {
    // Show tutorial if needed
    viewModel.showTutorialIfNeeded(true, SwipeDemoType.ACTIVE_PROJECT)
}
