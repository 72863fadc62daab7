package app.sync2

class RemoveEntryLambda(
    val repository: ProjectRepository,
    val key: String,
    val value: String
) {
    /**
     * Sets the first punch date (key) of the project (value); exceptions reach the caller.
     */
    suspend operator fun invoke() {
        repository.projectDao.updateFirstPunchDate(key, value)
    }
}
