/*
 * Maps a user to their crews, giving an empty list when the crews are null.
 */
package app.selection

import com.solrolio.entity.crew.UserCrew
import com.solrolio.entity.user.User

internal object UserCrewsSelector : (User) -> List<UserCrew> {
    override fun invoke(user: User): List<UserCrew> {
        return user.crews ?: emptyList()
    }
}
