package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

class FetchUsersAction(
  private val repository: UserRepository,
  private val includeInactive: Boolean,
  private val query: String,
  private val sort: String
) {
  suspend operator fun invoke(): DataSourceResult<*> {
    val result = repository.api.getAllUsers(includeInactive, query, sort)
    // The local step runs only on success with data, and a null users list is passed as empty. The
    // API result is returned whatever the local query yields.
    if (result.isSuccessWithData()) {
      val users = result.data?.users
      repository.localQuery { repository.userDao.loadByIds(users ?: emptyList()) }
    }
    return result.toDataSourceResult()
  }
}
