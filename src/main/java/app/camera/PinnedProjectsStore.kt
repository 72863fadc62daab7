/*
 * Keeps the pinned projects in memory, keyed by project id, and writes the whole map to
 * preferences as JSON after each change. pinProject and unpinProject edit the map.
 * getProjectWrapper reports the pin state of one project. getSortedProjects first refreshes pinned
 * entries with the latest project data. It then merges pinned and unpinned projects into one list,
 * ordered by pin time.
 */
package app.camera

import androidx.core.content.edit
import app.preferences.flow.AppPreferences
import com.solrolio.entity.project.Project
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.enums.ProjectFilterType
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class PinnedProjectsStore(private val appPreferences:AppPreferences) {
    /**
     * Loaded once at construction. Every method reads or edits this map, and savePinnedProjects
     * writes it out.
     */
    val pinnedProjects:HashMap<String, ProjectAdapterWrapper> = appPreferences.getPinnedProjects()

    fun pinProject(project:Project){
        pinnedProjects.put(project._id, ProjectAdapterWrapper(project, true, System.currentTimeMillis()))
        savePinnedProjects()
    }

    fun unpinProject(project:Project){
        pinnedProjects.remove(project._id)
        savePinnedProjects()
    }

    fun getProjectWrapper(project:Project):ProjectAdapterWrapper{
        val projectWrapper = pinnedProjects[project._id]
        return if(pinnedProjects.containsKey(project._id)) ProjectAdapterWrapper(project, true, projectWrapper?.pinnedTime ?: 0)
        else ProjectAdapterWrapper(project, false, 0)
    }

    fun getSortedProjects(list:List<Project>, activeProjectFilter:ProjectFilterType):List<ProjectAdapterWrapper>{
        for(project in list){
            val projectWrapper = pinnedProjects[project._id]
            // Swaps in the fresh project object but keeps the original pin time.
            if(projectWrapper != null) pinnedProjects.put(project._id, ProjectAdapterWrapper(project, true, projectWrapper.pinnedTime ))
        }
        val newProjects = ArrayList<ProjectAdapterWrapper>()
        for(project in list){
            if(pinnedProjects.containsKey(project._id)){
                val newProject = pinnedProjects[project._id]!!
                pinnedProjects.remove(newProject.project._id)
                pinnedProjects.put(newProject.project._id, newProject)
            }
            else
            {
                // Unpinned projects get pin time 0, so the descending sort places them after
                // pinned ones.
                newProjects.add(ProjectAdapterWrapper(project, false, 0))
            }
        }
        savePinnedProjects()

        // Pinned projects missing from the input list are still included. Any other filter drops
        // every pinned entry.
        val currentProjects:Collection<ProjectAdapterWrapper> = when(activeProjectFilter){
            ProjectFilterType.CURRENT_PROJECTS -> pinnedProjects.values
            ProjectFilterType.SUPPLIERS -> pinnedProjects.values.filter{it.project.isSupplier }
            else -> emptyList()
        }
        val sortedProjects = ArrayList<ProjectAdapterWrapper>()

        sortedProjects.addAll(currentProjects)
        sortedProjects.addAll(newProjects)

        return sortedProjects.sortedWith(RecencyComparator()).toMutableList()
    }

    fun savePinnedProjects(){
        appPreferences.preferences.edit(commit = false){
            // With commit = false the edit is applied asynchronously rather than committed
            // synchronously.
            putString("pinned_projects", appPreferences.json.encodeToString((MapSerializer(String.serializer(), ProjectAdapterWrapper.serializer())), pinnedProjects))
        }
    }
}
