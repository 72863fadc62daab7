package app.sync2

class UpdateEntryLambda(
    val repository: ProjectRepository,
    val key: String,
    val value: String
) {
    /**
     * Sets the last punch date (key) of the project (value); exceptions reach the caller.
     */
    suspend operator fun invoke() {
        repository.projectDao.updateLastPunchDate(key, value)
    }
}
