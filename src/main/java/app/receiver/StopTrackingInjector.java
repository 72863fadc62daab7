/*
 * Injection entry point for the stop tracking receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.StopTrackingBroadcastReceiver;

public interface StopTrackingInjector
{
  void injectStopTrackingReceiver(
    StopTrackingBroadcastReceiver receiver);
}
