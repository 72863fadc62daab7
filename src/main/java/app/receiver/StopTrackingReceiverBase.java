/*
 * Base for the stop tracking receiver that injects itself through Hilt once, on the first
 * broadcast, under a per-instance lock.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.StopTrackingBroadcastReceiver;

// @formatter:off
public abstract class StopTrackingReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  public volatile boolean injected;

  public StopTrackingReceiverBase() {
    this.injected = false;
    this.lock = new Object();
  }

  @Override
  public void onReceive(
    Context context,
    Intent intent)
  {
    if (!injected) {
      // Locking only while not yet injected keeps later broadcasts free of synchronization cost.
      synchronized (lock) {
        if (!injected) {
          StopTrackingInjector injector = (StopTrackingInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          // The subclass must be StopTrackingBroadcastReceiver, or this cast throws.
          StopTrackingBroadcastReceiver receiver
            = (StopTrackingBroadcastReceiver) this;
          injector.injectStopTrackingReceiver(receiver);
          injected = true;
        }
      }
    }
  }
}
