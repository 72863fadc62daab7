/*
 * Base for the location tracking schedule receiver. Its first onReceive has the context's Hilt
 * component inject this object, guarded so that concurrent broadcasts inject only once.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.LocationTrackingScheduleReceiver;

// @formatter:off
public abstract class LocationTrackingScheduleReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  public volatile boolean injected;

  public LocationTrackingScheduleReceiverBase() {
    this.injected = false;
    this.lock = new Object();
  }

  @Override
  public void onReceive(
    Context context,
    Intent intent)
  {
    // The unlocked check comes first, so every broadcast after injection avoids synchronization.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          LocationTrackingScheduleInjector injector
            = (LocationTrackingScheduleInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          LocationTrackingScheduleReceiver receiver
            = (LocationTrackingScheduleReceiver) this;
          injector
            .injectLocationTrackingScheduleReceiver(receiver);
          // Set after injection, so a failure leaves it false and the next broadcast tries again.
          injected = true;
        }
      }
    }
  }
}
