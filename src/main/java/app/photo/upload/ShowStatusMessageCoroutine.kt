package app.photo.upload

import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.delay

// Opens the delete confirmation: the CompanyCam one when the gallery's photos come from CompanyCam (a refId)
suspend fun PhotoViewerViewModel.showStatusMessage() {
    // Waits one second before navigating.
    delay(1000)
    if (photoPager.refId != null) {
        navigate(ActionOnlyNavDirections(2131361907))
    } else {
        navigate(ActionOnlyNavDirections(2131361908))
    }
}
