/*
 * Injection entry point for the clock-out notification broadcast receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.ClockOutNotificationBroadcastReceiver;

public interface ClockOutNotificationInjector
{
  void injectClockOutNotificationReceiver(
    ClockOutNotificationBroadcastReceiver receiver);
}
