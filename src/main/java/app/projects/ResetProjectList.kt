/*
 * Suspend action that replaces a non-empty projects list with a new empty list, leaving null or
 * empty values untouched.
 */
package app.projects

class ResetProjectList(private val viewModel: ProjectListViewModel2) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.projects.value?.let { projects ->
            if (projects.isNotEmpty()) {
                viewModel.projects.value = ArrayList()
            }
        }
    }
}
