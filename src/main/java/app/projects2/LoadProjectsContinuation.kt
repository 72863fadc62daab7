/*
 * Forwards invokeSuspend to loadProjects, ignores the argument and returns the result.
 */
package app.projects2

internal class LoadProjectsContinuation(
    private val outerViewModel: ProjectsViewModel
) {

    suspend fun invokeSuspend(result: Any?): Any? {
        return outerViewModel.loadProjects()
    }

}
