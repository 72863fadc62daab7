/*
 * Decides whether every permission needed by a punch-in type is in place.
 */
package app.camera

import app.core.PermissionRequester
import app.media.capture.BatteryOptimizationChecker
import app.preferences.flow.AppPreferences
import com.solrolio.enums.PunchInType

class PunchInPermissionChecker(val appPreferences:AppPreferences, private val permissionChecker:PermissionRequester,
                               private val batteryOptimizationStateProvider:BatteryOptimizationChecker) {

    fun arePermissionsSatisfied(punchInType:PunchInType?):Boolean{
        // The checks are kept as function references, so none of them runs until the all call
        // below.
        val basicPermissions = listOf(permissionChecker::areNotificationsEnabled, permissionChecker::isLocationGranted)

        val autoPunchInPermissions = listOf(permissionChecker::isActivityRecognitionGranted, batteryOptimizationStateProvider::isBatteryOptimizationDisabled,
            permissionChecker::isBackgroundLocationGranted)

        val permissionCheckList:ArrayList<()->Boolean> = ArrayList()

        // MANUAL needs notifications and location. AUTO also needs activity recognition, battery
        // optimization disabled and background location. Null or any other type needs nothing.
        when(punchInType){
            PunchInType.MANUAL -> permissionCheckList.addAll(basicPermissions)
            PunchInType.AUTO -> {
                permissionCheckList.addAll(basicPermissions)
                permissionCheckList.addAll(autoPunchInPermissions)
            }
            else -> return true
        }

        // all stops at the first check that returns false.
        return permissionCheckList.all{ it() }
    }
}
