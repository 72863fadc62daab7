/*
 * Injection entry point for the system geofence event receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.SystemGeofenceEventBroadcastReceiver;

public interface SystemGeofenceEventInjector
{
  void injectSystemGeofenceEventReceiver(
    SystemGeofenceEventBroadcastReceiver receiver);
}
