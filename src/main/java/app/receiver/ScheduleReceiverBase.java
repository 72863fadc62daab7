/*
 * Base receiver whose first onReceive injects this instance through the schedule receiver injector
 * taken from the context's Hilt component.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

// @formatter:off
public abstract class ScheduleReceiverBase
  extends BroadcastReceiver
{
    public final Object lock;
    /**
     * Prevents a second injection. It is read outside the lock, so it is volatile.
     */
    public volatile boolean injected;

    public ScheduleReceiverBase() {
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
                    ScheduleReceiverInjector injector
                      = (ScheduleReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    // The concrete subclass must be DeviceIdleModeChangedBroadcastReceiver, the
                    // type the injector accepts; any other type throws ClassCastException.
                    DeviceIdleModeChangedBroadcastReceiver receiver
                      = (DeviceIdleModeChangedBroadcastReceiver) this;
                    injector.injectScheduleReceiver(receiver);
                    injected = true;
                }
            }
        }
    }
}
