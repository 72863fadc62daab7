/*
 * Runs ClearUsersAction, built on owner.userRepository, inside that same repository's localQuery.
 */
package app.project2

import kotlinx.coroutines.CoroutineScope
import app.sync2.ClearUsersAction

class UserSyncLambda(private val owner: ProjectViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        owner.userRepository.localQuery { ClearUsersAction(owner.userRepository)() }
    }
}
