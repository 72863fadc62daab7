/*
 * Injection entry point for the location tracking schedule receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.LocationTrackingScheduleReceiver;

public interface LocationTrackingScheduleInjector
{
  void injectLocationTrackingScheduleReceiver(
    LocationTrackingScheduleReceiver receiver);
}
