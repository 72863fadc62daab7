/*
 * Injection entry point for the geofence outside-schedule receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.GeofenceOutsideScheduleBroadcastReceiver;

public interface GeofenceOutsideScheduleInjector
{
  void injectGeofenceOutsideScheduleReceiver(
    GeofenceOutsideScheduleBroadcastReceiver receiver);
}
