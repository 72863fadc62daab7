/*
 * Sends the photo update request through the user API and converts the reply with
 * toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.UpdateUserPhotoRequest

class UpdateUserPhotoLambda(
    private val owner: UserRepository,
    private val request: UpdateUserPhotoRequest
) {
    suspend operator fun invoke() = owner.api.updateUserPhoto(request).toDataSourceResult()
}
