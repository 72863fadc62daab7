package app.sync2

import com.solrolio.entity.user.BaseUser

class SaveListLambda(
    val repository: ProjectRepository,
    val items: ArrayList<*>
) {
    /**
     * The list becomes the available users of every project; nothing is returned.
     */
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        repository.projectDao.updateAvailableUsers(items as List<BaseUser>)
    }
}
