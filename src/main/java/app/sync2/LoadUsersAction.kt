/*
 * Reads all users from userDao, outside localQuery, and wraps them as a mutable list in a
 * successful UsersResponseDataObject result.
 */
package app.sync2

import app.datasource.NetworkDataSource
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.UsersResponseDataObject
import com.solrolio.entity.user.User

class LoadUsersAction(private val repository: UserRepository) {
  suspend operator fun invoke(): DataSourceResult<*> =
    NetworkDataSource.success(UsersResponseDataObject((repository.userDao.getAllUsers() as List<User>).toMutableList()))
}
