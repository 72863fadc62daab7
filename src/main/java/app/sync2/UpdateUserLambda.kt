/*
 * Passes the request to api.updateUser and wraps the response with toDataSourceResult().
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.UpdateUserRequest

suspend fun <Request : UpdateUserRequest> UserRepository.updateUserLambda(
    input: Request,
) = api.updateUser(input).toDataSourceResult()
