/*
 * Injection entry point for the app config fetch receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.FetchAppConfigBroadcastReceiver;

public interface FetchAppConfigInjector
{
    void injectFetchAppConfigReceiver(
      FetchAppConfigBroadcastReceiver receiver);
}
