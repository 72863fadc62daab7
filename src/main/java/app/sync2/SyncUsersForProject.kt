package app.sync2

import com.solrolio.entity.user.BaseUser

/**
 * Stores the members against projectId and passes the list on unchanged.
 */
internal suspend fun ProjectSyncer.saveProjectMembers(projectId: String, memberList: List<BaseUser>) {
    projectDao.insertMembers(projectId, memberList)
}
