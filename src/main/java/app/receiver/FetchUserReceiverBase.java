/*
 * Self-injecting base for the user fetch receiver, which takes its dependencies from the context's
 * Hilt component on the first onReceive only.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.FetchUserBroadcastReceiver;

// @formatter:off
public abstract class FetchUserReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  public volatile boolean injected;

  public FetchUserReceiverBase() {
    this.injected = false;
    this.lock = new Object();
  }

  @Override
  public void onReceive(
    Context context,
    Intent intent)
  {
    // Being volatile, this unlocked read sees a true written by another thread, so the lock is
    // taken only while injection has not yet happened.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          FetchUserInjector injector = (FetchUserInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          // The subclass must be FetchUserBroadcastReceiver, or this cast throws.
          FetchUserBroadcastReceiver receiver
            = (FetchUserBroadcastReceiver) this;
          injector.injectFetchUserReceiver(receiver);
          injected = true;
        }
      }
    }
  }
}
