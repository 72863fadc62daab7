/*
 * Orders project wrappers by pin time, newest first, because the arguments are swapped.
 */
package app.camera

import com.solrolio.entity.project.ProjectAdapterWrapper

class RecencyComparator:Comparator<ProjectAdapterWrapper>{
    override fun compare(firstProject:ProjectAdapterWrapper, secondProject:ProjectAdapterWrapper):Int{
        return compareValues(secondProject.pinnedTime, firstProject.pinnedTime)
    }
}
