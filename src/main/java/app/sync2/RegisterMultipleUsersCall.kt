/*
 * Registers several users in one API request and converts the response into a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.RegisterMultipleUsersRequest

internal suspend fun registerMultipleUsersCall(
    service: UserRepository,
    request: RegisterMultipleUsersRequest,
) = service.api.registerMultipleUsers(request).toDataSourceResult()
