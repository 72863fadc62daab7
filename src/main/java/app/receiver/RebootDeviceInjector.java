/*
 * Injection entry point for the reboot device receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.RebootDeviceBroadcastReceiver;

public interface RebootDeviceInjector
{
  void injectRebootDeviceReceiver(
    RebootDeviceBroadcastReceiver receiver);
}
