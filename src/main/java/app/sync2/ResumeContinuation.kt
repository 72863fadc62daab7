/*
 * Ignores the result it is resumed with and calls fetchProjectsIfNeeded2 with null.
 */
package app.sync2

class ResumeContinuation(private val repository: ProjectRepository) {
    suspend operator fun invoke(result: Any?) = repository.fetchProjectsIfNeeded2(null)
}
