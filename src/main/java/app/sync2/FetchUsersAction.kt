/*
 * Downloads users filtered by includeDeleted and the optional dates, caches them via localQuery on
 * success, and returns the converted API result.
 */
package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

class FetchUsersAction(
  private val repository: UserRepository,
  private val includeDeleted: Boolean,
  private val dateFrom: String?,
  private val dateTo: String?
) {
  suspend operator fun invoke(): DataSourceResult<*> {
    val result = repository.api.getAllUsers(includeDeleted, dateFrom, dateTo)
    if (result.isSuccessWithData()) {
      val users = result.body()?.users
      // A null users list still inserts, with an empty list.
      repository.localQuery { repository.userDao.insertUsers(users ?: emptyList()) }
    }
    return result.toDataSourceResult()
  }
}
