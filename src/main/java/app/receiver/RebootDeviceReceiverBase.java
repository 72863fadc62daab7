/*
 * Base for the reboot device receiver. Double-checked locking around the injected flag gives one
 * Hilt injection per receiver instance.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.RebootDeviceBroadcastReceiver;

// @formatter:off
public abstract class RebootDeviceReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  public volatile boolean injected;

  public RebootDeviceReceiverBase() {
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
        // The second check inside the lock covers a thread that waited while another thread
        // completed injection.
        if (!injected) {
          RebootDeviceInjector injector
            = (RebootDeviceInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          RebootDeviceBroadcastReceiver receiver
            = (RebootDeviceBroadcastReceiver) this;
          // Must finish before the flag is set; if it throws, the flag stays false.
          injector.injectRebootDeviceReceiver(receiver);
          injected = true;
        }
      }
    }
  }
}
