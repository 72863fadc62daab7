/*
 * Base for the geofence outside-schedule receiver that injects its dependencies lazily, on the
 * first broadcast rather than when the object is built.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.GeofenceOutsideScheduleBroadcastReceiver;

// @formatter:off
public abstract class GeofenceOutsideScheduleReceiverBase
  extends BroadcastReceiver
{
  /**
   * Guards the check-and-inject step; each receiver object owns its own lock.
   */
  public final Object lock;
  public volatile boolean injected;

  public GeofenceOutsideScheduleReceiverBase() {
    this.injected = false;
    this.lock = new Object();
  }

  @Override
  public void onReceive(
    Context context,
    Intent intent)
  {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          // Resolved from the context passed to this call. The component must implement
          // GeofenceOutsideScheduleInjector, or the cast throws.
          GeofenceOutsideScheduleInjector injector
            = (GeofenceOutsideScheduleInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          GeofenceOutsideScheduleBroadcastReceiver receiver
            = (GeofenceOutsideScheduleBroadcastReceiver) this;
          injector.injectGeofenceOutsideScheduleReceiver(
            receiver );
          injected = true;
        }
      }
    }
  }
}
