/*
 * Injection entry point for the doze mode check broadcast receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.DozeModeCheckBroadcastReceiver;

public interface DozeModeCheckInjector
{
  void injectDozeModeCheckReceiver(
    DozeModeCheckBroadcastReceiver receiver);
}
