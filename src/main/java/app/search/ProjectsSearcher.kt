package app.search

import app.ui.replaceAll
import com.solrolio.entity.project.Project

/**
 * The project search of the list screens: keeps the projects of the screen and the last query,
 * and gives the projects whose name, job code or address contains it.
 */
class ProjectsSearcher {

    val allProjects = mutableListOf<Project>()

    var query: String = ""
        private set

    val isSearchActive: Boolean
        get() = query.isNotBlank()

    /** Empties the shown list when the query is cleared (set by the projects list). */
    var clearListAction: (suspend () -> Unit)? = null

    /** Loads the projects to search while none are kept yet (set by the search screen). */
    var clearProjectList: (suspend () -> List<Project>)? = null

    /**
     * Searches for [query]; the second value tells whether a query was applied, so the results are
     * a search rather than the whole list.
     */
    suspend fun search(query: String): Pair<List<Project>, Boolean> {
        val wasActive = isSearchActive
        this.query = query
        if (wasActive && !isSearchActive) clearListAction?.invoke()
        return loadProjectList() to isSearchActive
    }

    /** The kept projects that match the last query; none while it is blank. */
    fun searchCurrentQuery(): List<Project> {
        val text = query.trim()
        if (text.isEmpty()) return emptyList()
        return allProjects.filter {
            it.name.contains(text, ignoreCase = true) ||
                it.jobCode?.contains(text, ignoreCase = true) == true ||
                it.location.address.contains(text, ignoreCase = true)
        }
    }

    /** The projects to show: the matches of an active search, else every kept project. */
    suspend fun loadProjectList(): List<Project> {
        if (allProjects.isEmpty()) clearProjectList?.invoke()?.let { allProjects.replaceAll(it) }
        return if (isSearchActive) searchCurrentQuery() else allProjects.toList()
    }
}
