package app.sync2

import com.solrolio.entity.project.Project

/**
 * Stores the whole list in a single insertProjects call (insert or replace of projects).
 */
internal suspend fun ProjectRepository.saveProjects(projects: List<Project>) {
    projectDao.insertProjects(projects)
}
