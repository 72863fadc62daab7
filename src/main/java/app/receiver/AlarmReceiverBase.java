/*
 * Base receiver that injects its dependencies into itself once, on its first onReceive, through
 * the Hilt component found for the given context.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

// @formatter:off
public abstract class AlarmReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  public volatile boolean injected;

  public AlarmReceiverBase() {
    this.injected = false;
    this.lock = new Object();
  }

  @Override
  public void onReceive(
    Context context,
    Intent intent)
  {
    // The volatile flag lets later broadcasts skip the lock, and the second check inside stops two
    // threads from injecting twice.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          AlarmReceiverInjector injector = (AlarmReceiverInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          AlarmReceiver receiver = (AlarmReceiver) this;
          injector.injectAlarmReceiver(receiver);
          injected = true;
        }
      }
    }
  }
}
