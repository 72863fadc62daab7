/*
 * After a 500 ms pause, posts the selected project to the open event.
 */
package app.projects

import com.solrolio.entity.project.Project
import kotlinx.coroutines.delay

suspend fun PostProjectLambda(viewModel: ProjectListViewModel, selectedProject: Project) {
    delay(500L)
    viewModel.projectOpenEvent.postValue(selectedProject)
}
