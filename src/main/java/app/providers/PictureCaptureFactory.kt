/*
 * Builds a GalleryPicker from a Context, an ActivityProvider, the gallery and camera picture
 * contracts and a PhotoOrientationFixer, passing each argument through unchanged. It declares its
 * return type explicitly, and @JvmStatic lets Java call it directly.
 */
package app.providers

import android.content.Context
import activity.ActivityProvider
import app.camera.GalleryPicker
import app.camera.PhotoOrientationFixer
import app.contract.TakeCameraPictureContract
import app.contract.TakeGalleryPictureContract

object PictureCaptureFactory {
    @JvmStatic
    fun create(

        context: Context,
        activityLauncher: ActivityProvider,
        takeGalleryPictureContract: TakeGalleryPictureContract,
        takeCameraPictureContract: TakeCameraPictureContract,
        imageRotationHelper: PhotoOrientationFixer ): GalleryPicker  {
        return GalleryPicker(context,activityLauncher,takeGalleryPictureContract,takeCameraPictureContract,imageRotationHelper)
    }
}
