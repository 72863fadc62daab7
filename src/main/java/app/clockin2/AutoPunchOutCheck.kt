package app.clockin2

import app.ui.isGpsEnabled
import app.ui.signalAsync
import com.solrolio.enums.PunchInType

// For a logged-in user on automatic punch-in, signals either missing GPS access or readiness after a short delay.
suspend fun MainActivityViewModel.autoPunchOutCheck() {
    // A logged-out user or a non-AUTO punch-in type ends the check with no event.
    if (!appPreferences.isLoggedIn()) return
    if (appPreferences.getUser()?.punchInType != PunchInType.AUTO) return
    // GPS is checked before battery and permissions, so noAccessEvent can fire whatever their
    // state.
    if (!isGpsEnabled(locationManager)) {
        kotlinx.coroutines.delay(450L)
        signalAsync(noAccessEvent)
        return
    }
    // Any of these conditions ends the check silently, with no event.
    if (
        !batteryOptimizationStateProvider.isIgnoringOptimizations() ||
        !permissionChecker.isLocationGranted() ||
        !permissionChecker.isActivityRecognitionGranted()
    ) {
        return
    }
    kotlinx.coroutines.delay(450L)
    signalAsync(syncDoneEvent)
}
