/*
 * Base for the network state receiver. It injects its dependencies from the Hilt component on the
 * first onReceive, then treats later calls as already injected.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.NetworkStateBroadcastReceiver;

// @formatter:off
public abstract class NetworkStateReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  /**
   * Volatile, so a true written inside the lock is visible to the unlocked check in other threads.
   */
  public volatile boolean injected;

  public NetworkStateReceiverBase() {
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
          NetworkStateInjector injector = (NetworkStateInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          // The concrete class must be NetworkStateBroadcastReceiver, or this cast throws.
          NetworkStateBroadcastReceiver receiver
            = (NetworkStateBroadcastReceiver) this;
          injector.injectNetworkStateReceiver(receiver);
          injected = true;
        }
      }
    }
  }
}
