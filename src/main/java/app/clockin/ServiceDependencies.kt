package app.clockin

import android.content.res.Resources
import app.camera.PunchInPermissionChecker
import app.core.DateTimeHelper
import app.core.PermissionRequester
import app.media.capture.BatteryOptimizationChecker
import app.media.capture.PayPeriodCalculator
import app.media.capture.WifiStateChecker
import app.preferences.flow.AppPreferences

/**
 * Holds references only; building it does no checks or work. All eight fields are required and
 * non-null.
 */
class ServiceDependencies(
        val resources: Resources,
        val dateTimeUtils: DateTimeHelper,
        val appPreferences: AppPreferences,
        val permissionChecker: PermissionRequester,
        val payPeriodProvider: PayPeriodCalculator,
        val batteryOptimizationStateProvider: BatteryOptimizationChecker,
        val threeWaysPermissionHelper: PunchInPermissionChecker,
        val wifiStateProvider: WifiStateChecker
)
