/*
 * Extension helpers on Context that read the device idle mode, check permission grants, register
 * broadcast receivers that other apps cannot send to, and start or stop LocationService with
 * intents whose action is ACTION_START or ACTION_STOP. The start path first scans the running
 * services and returns early if LocationService is already listed, so a repeat call only logs.
 * Exceptions from starting or stopping are caught and logged as warnings, so callers never see
 * them.
 */
package app.ui

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.solrolio.service.LocationService
import timber.log.Timber

/**
 * Null when the power service is not a PowerManager, so null must be kept apart from false.
 */
val Context.isDeviceIdle: Boolean?
  get() = (getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isDeviceIdleMode

fun Context.hasPermission(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Wrapper of Context.registerReceiver that is compatible with API < 33
 */
fun Context.registerReceiverCompat(receiver: BroadcastReceiver, action: String) {
  val intentFilter = IntentFilter(action)
  // From API 33 the receiver is flagged not exported, so other apps cannot send it broadcasts;
  // older versions use the two-argument overload.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
  } else {
    registerReceiver(receiver, intentFilter)
  }
}

@Suppress("DEPRECATION")
fun Context.startLocationService() {
  // Tries to start LocationService if it's not already running
  val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
  // Integer.MAX_VALUE asks for every running service with no cap; the loop compares class names to
  // find LocationService.
  for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
    if (LocationService::class.java.name == service.service.className) {
      Timber.i("We tried to start ${LocationService::class.java.canonicalName} service but it's already running")
      return
    }
  }
  try {
    val service = Intent(applicationContext, LocationService::class.java).apply {
      action = "ACTION_START"
    }
    // A foreground start means the service must then promote itself with startForeground in time.
    applicationContext.startForegroundService(service)
  } catch (e: Exception) {
    Timber.w("Service with name: ${LocationService::class.java.canonicalName} throw error: ${e.localizedMessage}")
  }
}

fun Context.stopLocationService() {
  try {
    val service = Intent(applicationContext, LocationService::class.java).apply {
      action = "ACTION_STOP"
    }
    // No running check here; stopService returns false when the service isn't running.
    applicationContext.stopService(service)
    Timber.d("Requested to stop service with name: ${LocationService::class.java.canonicalName}")
  } catch (e: Exception) {
    Timber.w("Service with name: ${LocationService::class.java.canonicalName} throw error: ${e.localizedMessage}")
  }
}
