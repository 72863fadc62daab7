package app.sync2

class SaveListLambda(
    val repository: ProjectSyncer,
    val items: ArrayList<*>
) {
    /**
     * The star-projected list goes to saveAll as is; nothing is returned.
     */
    suspend operator fun invoke() {
        repository.projectDao.saveAll(items)
    }
}
