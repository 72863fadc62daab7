/*
 * Builds one tracker for each device constraint (charging, battery not low, network state, storage
 * not low). Each tracker is created once, when this object is constructed, and all four share the
 * same task executor and application context.
 */
package app.constraints

import android.content.Context

import com.solrolio.enums.NetworkState

import androidx.work.impl.utils.taskexecutor.TaskExecutor

class ConstraintTrackers(
    context: Context,
    taskExecutor: TaskExecutor
) {

    val batteryChargingTracker: ConstraintTracker<Boolean>
    val batteryNotLowTracker: BatteryNotLowTracker
    val networkStateTracker: ConstraintTracker<NetworkState>
    val storageNotLowTracker: ConstraintTracker<Boolean>

    init {
        // The application context outlives any Activity, so trackers kept in these fields do not
        // keep a shorter-lived context alive.
        val applicationContext = context.applicationContext
        batteryChargingTracker = BatteryChargingTracker(
            applicationContext,
            taskExecutor,
        )
        batteryNotLowTracker = BatteryNotLowTracker(
            applicationContext,
            taskExecutor,
        )
        networkStateTracker = NetworkStateTracker(
            applicationContext,
            taskExecutor,
        )
        storageNotLowTracker = StorageNotLowTracker(
            applicationContext,
            taskExecutor,
        )
    }
}
