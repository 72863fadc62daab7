/*
 * Base for the clock-out notification receiver that injects its fields once, on the first
 * broadcast it gets, guarded by a lock each instance owns.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.ClockOutNotificationBroadcastReceiver;

// @formatter:off
public abstract class ClockOutNotificationReceiverBase
  extends BroadcastReceiver
{
  /**
   * Each receiver object has its own lock, so separate instances never wait on each other to
   * inject.
   */
  public final Object lock;
  public volatile boolean injected;

  public ClockOutNotificationReceiverBase() {
    this.injected = false;
    this.lock = new Object();
  }

  @Override
  public void onReceive(
    Context context,
    Intent intent)
  {
    // Fast path: once injected is true, onReceive returns without taking the lock.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ClockOutNotificationInjector injector
            = (ClockOutNotificationInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          ClockOutNotificationBroadcastReceiver receiver
            = (ClockOutNotificationBroadcastReceiver) this;
          injector
            .injectClockOutNotificationReceiver(receiver);
          injected = true;
        }
      }
    }
  }
}
