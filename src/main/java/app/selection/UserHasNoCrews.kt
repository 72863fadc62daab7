/*
 * Entry predicate that is true when the user's crews are null or empty; the entry key is ignored.
 */
package app.selection

import com.solrolio.entity.crew.UserCrew
import com.solrolio.entity.user.User

internal object UserHasNoCrews : (Map.Entry<*, User>) -> Boolean {
    override fun invoke(entry: Map.Entry<*, User>): Boolean {
        val crews = entry.value.crews
        return crews == null || crews.isEmpty()
    }
}
