/*
 * Base for the system geofence event receiver. onReceive does a lazy, one-time dependency
 * injection through the context's Hilt component and nothing else here.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.SystemGeofenceEventBroadcastReceiver;

// @formatter:off
public abstract class SystemGeofenceEventReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  /**
   * Volatile, so the unlocked check sees a true written by whichever thread injected first.
   */
  public volatile boolean injected;

  public SystemGeofenceEventReceiverBase() {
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
          SystemGeofenceEventInjector injector
            = (SystemGeofenceEventInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          // The concrete class must be SystemGeofenceEventBroadcastReceiver, otherwise
          // ClassCastException.
          SystemGeofenceEventBroadcastReceiver receiver
            = (SystemGeofenceEventBroadcastReceiver) this;
          injector.injectSystemGeofenceEventReceiver(
            receiver );
          injected = true;
        }
      }
    }
  }
}
