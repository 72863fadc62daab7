/*
 * Encodes the photo file as base64 and sends it with the user's id as a photo update. When no user
 * is loaded it returns without making a request. A success result is handed to UserPhotoUpdateTask
 * in a newly launched coroutine, and an error goes to handleError.
 */
package app.profile2

import app.ui.base64
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserPhotoRequest
import com.solrolio.entity.response.UserImageResponse
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.io.File

suspend fun EmployeeViewModel.UserPhotoUpload(photoFile: File) {
    val userTemp = user ?: return
    val base64 = photoFile.base64
    val updateProjectPhotoRequest = UpdateUserPhotoRequest(userTemp.id, base64)

    when (val result = userRepository.updateUserPhoto(updateProjectPhotoRequest)) {
        is DataSourceResult.Success -> {
            // The cast allows a null payload, which is still passed on to the task.
            val userImageResponse = result.data as UserImageResponse?
            viewModelScope.launch { UserPhotoUpdateTask(userImageResponse, this@UserPhotoUpload)() }
        }

        is DataSourceResult.Error -> {
            handleError(result.dataSourceError)
        }

        else -> {}
    }
}
