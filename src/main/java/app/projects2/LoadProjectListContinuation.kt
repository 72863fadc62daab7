/*
 * Forwards invokeSuspend to searchProjects with a null id and ignores its argument.
 */
package app.projects2

internal class LoadProjectListContinuation(
    private val outerViewModel: ProjectsViewModel
) {

    suspend fun invokeSuspend(result: Any?): Any? {
        return outerViewModel.searchProjects(null)
    }

}
