/*
 * Applies an uploaded-photo response: it publishes the returned user, clears loading and
 * broadcasts the new photo when that user is the signed-in one.
 */
package app.profile2

import com.solrolio.entity.response.UserImageResponse

class UserPhotoUpdateTask(
    private val response: UserImageResponse?,
    private val viewModel: EmployeeViewModel
) {
    suspend operator fun invoke() {
        // A null response leaves loading state unchanged.
        response?.let {
            val updatedUser = it.user
            viewModel.employeeLiveData.value = updatedUser
            viewModel.isLoading.value = false
            if (viewModel.currentUser?.id == updatedUser.id) {
                // emit is a suspend call, which is why invoke is suspend.
                viewModel.appEventBus.defaultEventFlow.emit(
                    updatedUser.id to updatedUser.photoURL
                )
            }
        }
    }
}
