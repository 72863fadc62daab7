package app.project.sorting

import app.preferences.flow.AppPreferences
import com.solrolio.entity.crew.Crew

/**
 * Orders crews for the signed-in user: the crews that user belongs to come before the others.
 */
class CrewSorter(val appPreferences: AppPreferences) {

    fun isCurrentUsersCrew(crew: Crew): Boolean {
        val userId = appPreferences.user?.id ?: return false
        return crew.users?.any { it.id == userId } == true
    }

    fun compare(first: Crew, second: Crew): Int =
        compareValues(!isCurrentUsersCrew(first), !isCurrentUsersCrew(second))
}
