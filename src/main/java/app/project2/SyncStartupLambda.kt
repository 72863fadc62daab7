/*
 * Empties every table of the owner's database through Room's blocking clearAllTables.
 */
package app.project2

import kotlinx.coroutines.CoroutineScope

class SyncStartupLambda(private val owner: ProjectViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        owner.appDatabase.clearAllTables()
    }
}
