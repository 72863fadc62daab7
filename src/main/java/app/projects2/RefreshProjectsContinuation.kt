/*
 * Forwards invokeSuspend to refreshProjectList, ignores its argument and returns that call's
 * result.
 */
package app.projects2

internal class RefreshProjectsContinuation(
    private val outerViewModel: ProjectsViewModel
) {

    suspend fun invokeSuspend(result: Any?): Any? {
        return outerViewModel.refreshProjectList()
    }

}
