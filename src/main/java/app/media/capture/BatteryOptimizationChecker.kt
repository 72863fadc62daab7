/*
 * Asks the system power manager whether this app's package is exempt from battery optimization and
 * logs the answer; all three public methods run the same check.
 */
package app.media.capture

import android.content.Context
import android.os.PowerManager
import app.di.AppContext
import javax.inject.Inject
import logging.Logger

class BatteryOptimizationChecker @Inject constructor(val context: AppContext) {
    fun isIgnoringOptimizations(): Boolean = isBatteryOptimizationDisabled()

    fun isBatteryOptimizationDisabled(): Boolean {
        val packageName: String = context.packageName
        val powerManager = context.getSystemService(Context.POWER_SERVICE
        ) as? PowerManager
        val isIgnoringOptimizations = powerManager?.isIgnoringBatteryOptimizations(packageName)
        Logger.instance.log("Is BatteryOptimization OFF: $isIgnoringOptimizations")
        // A missing power manager leaves the value null, which counts as not exempt.
        return isIgnoringOptimizations == true
    }

    /** The same check as [isBatteryOptimizationDisabled]. */
    fun isIgnoringBatteryOptimizations(): Boolean = isBatteryOptimizationDisabled()
}
