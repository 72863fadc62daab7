/*
 * Defers a database lookup of the given project ids to the repository.
 */
package app.sync2

class FetchProjectsLambda(
    private val repository: ProjectRepository,
    private val ids: Array<String>
) {
    suspend operator fun invoke() = repository.getProjectsFromDb(ids)
}
