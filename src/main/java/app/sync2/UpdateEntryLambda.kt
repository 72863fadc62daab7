package app.sync2

class UpdateEntryLambda(
    val repository: ProjectSyncer,
    val key: String,
    val value: String
) {
    /**
     * Writes value under key through the DAO; exceptions reach the caller.
     */
    suspend operator fun invoke() {
        repository.projectDao.updateEntry(key, value)
    }
}
