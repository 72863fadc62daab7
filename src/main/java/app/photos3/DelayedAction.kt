/*
 * Waits 300 milliseconds, then asks the photo list view model to navigate to the photo camera.
 */
package app.photos3

import kotlinx.coroutines.delay
import navigation2.PhotoCameraNavAction

class DelayedAction(private val viewModel: PhotoListViewModel2)
{
    suspend operator fun invoke()
    {
        delay(300)
        val navAction = PhotoCameraNavAction()
        viewModel.navigateTo(navAction)
    }
}
