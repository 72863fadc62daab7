/*
 * Base for the doze mode check receiver. The first onReceive gets the Hilt component for the
 * context and has it inject this instance; later calls do nothing here.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.DozeModeCheckBroadcastReceiver;

// @formatter:off
public abstract class DozeModeCheckReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  public volatile boolean injected;

  public DozeModeCheckReceiverBase() {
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
        // Checked again under the lock because another thread may have finished injecting while
        // this one waited.
        if (!injected) {
          DozeModeCheckInjector injector
            = (DozeModeCheckInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          // The concrete class must be DozeModeCheckBroadcastReceiver, otherwise this cast throws
          // ClassCastException.
          DozeModeCheckBroadcastReceiver receiver
            = (DozeModeCheckBroadcastReceiver) this;
          injector.injectDozeModeCheckReceiver(
            receiver );
          injected = true;
        }
      }
    }
  }
}
