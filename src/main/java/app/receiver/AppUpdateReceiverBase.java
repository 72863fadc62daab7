/*
 * Self-injecting base for the app update receiver: onReceive asks the context's Hilt component to
 * inject this instance once.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.AppUpdateReceiver;

// @formatter:off
public abstract class AppUpdateReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  public volatile boolean injected;

  public AppUpdateReceiverBase() {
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
          AppUpdateInjector injector = (AppUpdateInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          // The concrete receiver must be an AppUpdateReceiver; any other subclass fails here with
          // ClassCastException.
          AppUpdateReceiver receiver = (AppUpdateReceiver) this;
          injector.injectAppUpdateReceiver(receiver);
          // Set only after injection returns, so a failed injection is tried again on the next
          // broadcast.
          injected = true;
        }
      }
    }
  }
}
