package app.photo.upload

import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.delay

// Navigates to one of two destinations depending on whether a photo link is present
suspend fun PhotoViewerViewModel.showStatusMessage() {
    // Waits one second before navigating.
    delay(1000)
    if (photoPager.value != null) {
        navigate(ActionOnlyNavDirections(2131361907))
    } else {
        navigate(ActionOnlyNavDirections(2131361908))
    }
}
