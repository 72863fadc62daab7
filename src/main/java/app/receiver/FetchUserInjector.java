/*
 * Injection entry point for the user fetch receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.FetchUserBroadcastReceiver;

public interface FetchUserInjector
{
  void injectFetchUserReceiver(
    FetchUserBroadcastReceiver receiver);
}
