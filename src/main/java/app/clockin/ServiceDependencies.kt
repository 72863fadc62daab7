package app.clockin

import android.content.res.Resources
import app.camera.PunchInPermissionChecker
import app.core.DateTimeHelper
import app.core.PermissionRequester
import app.media.capture.BatteryOptimizationChecker
import app.media.capture.PayPeriodCalculator
import app.media.capture.WifiStateChecker
import app.preferences.flow.AppPreferences
import com.solrolio.entity.company.Company
import com.solrolio.entity.user.User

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
) {
    /** The stored preferences, under the name the profile view models use. */
    val preferences: AppPreferences get() = appPreferences

    val punchInTypeAvailabilityChecker: PunchInPermissionChecker get() = threeWaysPermissionHelper

    /** The app's resources, under the name the language view model reads the locale from. */
    val context: Resources get() = resources

    val batteryOptimizationChecker: BatteryOptimizationChecker get() = batteryOptimizationStateProvider

    val payPeriodHelper: PayPeriodCalculator get() = payPeriodProvider

    /** The signed-in user and their company, read from the preferences on each call. */
    val user: User? get() = appPreferences.user

    val company: Company? get() = appPreferences.company

    fun currentUser(): User? = appPreferences.user

    fun getCurrentUser(): User? = currentUser()

    fun currentCompany(): Company? = appPreferences.company
}
