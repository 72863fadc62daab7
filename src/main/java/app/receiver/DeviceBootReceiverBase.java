/*
 * Base for the device boot receiver that injects itself through the Hilt component once per
 * instance, on the first broadcast.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

// @formatter:off
public abstract class DeviceBootReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  public volatile boolean injected;

  public DeviceBootReceiverBase() {
    // Stays false until the first onReceive finishes injecting. It is volatile so other threads
    // see the change without locking.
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
          DeviceBootInjector injector = (DeviceBootInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          DeviceBootReceiver receiver = (DeviceBootReceiver) this;
          injector.injectDeviceBootReceiver(receiver);
          // Marked only after injection, so an exception leaves it false and injection is tried
          // again.
          injected = true;
        }
      }
    }
  }
}
