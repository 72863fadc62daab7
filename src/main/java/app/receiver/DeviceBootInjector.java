/*
 * Injection entry point for the device boot receiver's dependencies.
 */
package app.receiver;

public interface DeviceBootInjector
{
  void injectDeviceBootReceiver(
    DeviceBootReceiver receiver);
}
