/*
 * Resets the projects LiveData to a new empty list, but only when it holds a non-empty list.
 */
package app.projects2

internal class ClearProjectListLambda(
    private val viewModel: ProjectsViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.projectsLiveData.value?.let {
            if (it.isNotEmpty()) {
                viewModel.projectsLiveData.value = ArrayList()
            }
        }
    }

}
