/*
 * Asks for media image permission, and on success records the add-photo keep reason, lets the user
 * pick images and adds any picked files to the view model. A Denied failure shows a permission
 * message, and other failures show nothing.
 */
package app.clockin5

import app.permission.PermissionRequester
import app.ui.requestMediaImages
import com.solrolio.enums.onclock.KeepCurrentProjectReason

internal suspend fun loadPhotosJob(viewModel: ClockInMainViewModel) {

    val permissionResult = requestMediaImages(viewModel.permissionChecker)

    permissionResult
        .onSuccess {
            viewModel.keepProjectReason = KeepCurrentProjectReason.ADD_PHOTO

            val photoFiles = viewModel.activityLauncherHelper.pickImages()

            if (photoFiles.isNotEmpty()) {
                viewModel.addPhotos(photoFiles)
            }
        }

    if (permissionResult.exceptionOrNull() is PermissionRequester.Denied) {
        viewModel.showMessageResId(R.string.permission_denied)
    }
}
