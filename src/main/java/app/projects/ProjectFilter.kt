/*
 * Filter callable chosen by kind: kind 0 checks a project against a captured user id string, and
 * other kinds compare user ids.
 */
package app.projects

import com.solrolio.entity.project.Project
import com.solrolio.entity.user.User

class ProjectFilter(
    private val captured: Any,
    private val kind: Int,
) : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean = when (kind) {
        0 -> {
            val project = p1 as Project
            // Unrestricted projects always pass.
            if (project.isOnlyAssignedEmployeesClockIn) project.isAssignedForUser(captured as String) else true
        }
        else -> (p1 as User).id == (captured as User).id
    }
}
