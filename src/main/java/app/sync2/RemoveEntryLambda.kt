package app.sync2

class RemoveEntryLambda(
    val repository: ProjectSyncer,
    val key: String,
    val value: String
) {
    /**
     * Removes through the DAO by key and value; exceptions reach the caller.
     */
    suspend operator fun invoke() {
        repository.projectDao.removeEntry(key, value)
    }
}
