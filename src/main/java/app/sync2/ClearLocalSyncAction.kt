/*
 * Clears queued clock-in/out requests through the DAO's deleteAllRequests, outside localQuery.
 */
package app.sync2

class ClearLocalSyncAction(private val repository: PunchRepository) {
  suspend operator fun invoke() {
    repository.clockInOutRequestDao.deleteAllRequests()
  }
}
