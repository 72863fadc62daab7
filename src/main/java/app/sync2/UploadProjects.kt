package app.sync2

import com.solrolio.entity.project.Project

/**
 * Stores the whole list in a single insertProjects call.
 */
internal suspend fun ProjectSyncer.saveProjects(projects: List<Project>) {
    projectDao.insertProjects(projects)
}
