/*
 * Injection entry point that takes a DeviceIdleModeChangedBroadcastReceiver.
 */
package app.receiver;

public interface ScheduleReceiverInjector
{
  void injectScheduleReceiver(
    DeviceIdleModeChangedBroadcastReceiver receiver);
}
