/*
 * Base for the app config fetch receiver. A flag guarded by the lock and checked twice makes a
 * successful Hilt injection of this instance happen once, on the first broadcast.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.FetchAppConfigBroadcastReceiver;

// @formatter:off
public abstract class FetchAppConfigReceiverBase
  extends BroadcastReceiver
{
    /**
     * Per-instance monitor for the check-and-inject step; nothing else in this class synchronizes
     * on it.
     */
    public final Object lock;
    public volatile boolean injected;

    public FetchAppConfigReceiverBase() {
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
                    FetchAppConfigInjector injector
                      = (FetchAppConfigInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    FetchAppConfigBroadcastReceiver receiver
                      = (FetchAppConfigBroadcastReceiver) this;
                    injector.injectFetchAppConfigReceiver(receiver);
                    // Written last, after injection returns. If injection throws, it stays false,
                    // so the next onReceive tries again.
                    injected = true;
                }
            }
        }
    }
}
