package app.sync2

import com.solrolio.entity.user.BaseUser

/**
 * Stores the members as the project's active users.
 */
internal suspend fun ProjectRepository.saveProjectMembers(projectId: String, memberList: List<BaseUser>) {
    projectDao.updateActiveUsers(projectId, memberList)
}
