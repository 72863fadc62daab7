/*
 * Injection entry point for the system geofence refresh receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.SystemGeofenceRefreshBroadcastReceiver;

public interface SystemGeofenceRefreshInjector
{
  void injectSystemGeofenceRefreshReceiver(
    SystemGeofenceRefreshBroadcastReceiver receiver);
}
