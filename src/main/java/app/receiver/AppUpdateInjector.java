/*
 * Injection entry point for the app update receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.AppUpdateReceiver;

public interface AppUpdateInjector
{
  void injectAppUpdateReceiver(
    AppUpdateReceiver receiver);
}
