/*
 * Base for the time reminder receiver that performs Hilt injection into itself once per instance,
 * on its first broadcast.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.TimeReminderBroadcastReceiver;

// @formatter:off
public abstract class TimeReminderReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  public volatile boolean injected;

  public TimeReminderReceiverBase() {
    this.injected = false;
    this.lock = new Object();
  }

  @Override
  public void onReceive(
    Context context,
    Intent intent)
  {
    // Skips the lock entirely once injected; the check inside the lock handles threads racing to
    // be first.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          TimeReminderInjector injector
            = (TimeReminderInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          // The subclass must be TimeReminderBroadcastReceiver, or this cast throws.
          TimeReminderBroadcastReceiver receiver
            = (TimeReminderBroadcastReceiver) this;
          injector
            .injectTimeReminderReceiver(receiver);
          injected = true;
        }
      }
    }
  }
}
