/*
 * Matches any user whose id equals the captured user's id.
 */
package app.leaderboard

import com.solrolio.entity.user.User

class SameUserPredicate(private val user: User) : (User) -> Boolean {
    override fun invoke(other: User): Boolean {
        return other.id == user.id
    }
}
