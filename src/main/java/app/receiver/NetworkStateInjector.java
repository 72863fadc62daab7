/*
 * Injection entry point for the network state receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.NetworkStateBroadcastReceiver;

public interface NetworkStateInjector
{
  void injectNetworkStateReceiver(
    NetworkStateBroadcastReceiver receiver);
}
