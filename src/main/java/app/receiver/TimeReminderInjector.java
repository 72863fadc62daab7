/*
 * Injection entry point for the time reminder receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.TimeReminderBroadcastReceiver;

public interface TimeReminderInjector
{

  void injectTimeReminderReceiver(
    TimeReminderBroadcastReceiver receiver);
}
