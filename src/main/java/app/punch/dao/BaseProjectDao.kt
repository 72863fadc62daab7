package app.punch.dao

import com.solrolio.entity.project.BaseProject

/**
 * The base_project table.
 */
interface BaseProjectDao {
    /**
     * Returns every base project.
     */
    suspend fun getAllBaseProjects(): List<BaseProject>

    /**
     * Inserts or replaces the given base projects.
     */
    suspend fun insertBaseProjects(projects: List<BaseProject>)
}
