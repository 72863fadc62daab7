/*
 * Base for the system geofence refresh receiver. The first onReceive resolves the Hilt component
 * and has it inject this instance; later broadcasts skip the step.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.SystemGeofenceRefreshBroadcastReceiver;

// @formatter:off
public abstract class SystemGeofenceRefreshReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  public volatile boolean injected;

  public SystemGeofenceRefreshReceiverBase() {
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
          // The component must implement SystemGeofenceRefreshInjector, or this cast throws.
          SystemGeofenceRefreshInjector injector
            = (SystemGeofenceRefreshInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          SystemGeofenceRefreshBroadcastReceiver receiver
            = (SystemGeofenceRefreshBroadcastReceiver) this;
          injector.injectSystemGeofenceRefreshReceiver(
            receiver );
          // Set only after injection succeeds, so an exception leads to a retry on the next
          // broadcast.
          injected = true;
        }
      }
    }
  }
}
