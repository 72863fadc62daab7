/*
 * Picks the projects a user may be auto clocked in to. Restricted projects count only when the
 * user is among their assigned employees, and unrestricted ones count for every user. In both
 * cases, projects with auto clock-in disabled are left out.
 */
package app.camera

import com.solrolio.entity.project.Project

/**
 * Utility object to filter projects based on user assignments and clock-in configurations.
 */
object ProjectClockInFilter {
    fun getProjectsForUser(userId:String, projects:ArrayList<Project>):List<Project>{
        val assignedProjects = mutableListOf<Project>()
        for(project in projects){
            if(project.isOnlyAssignedEmployeesClockIn){
                var isUserAssigned = false
                val assignedEmployees = project.assignedEmployees

                if(assignedEmployees.isEmpty()) continue

                outer@for(user in assignedEmployees){
                    if(user.id == userId){
                        isUserAssigned = true
                        break@outer
                    }
                }
                if(isUserAssigned && !project.isAutoClockInDisabled){
                    assignedProjects.add(project)
                }
            }
        }
        val unrelatedProjects = projects.filter{!it.isOnlyAssignedEmployeesClockIn && !it.isAutoClockInDisabled}
        // Assigned restricted projects come first, then the unrestricted ones, each group in input
        // order.
        return assignedProjects + unrelatedProjects

    }
}
