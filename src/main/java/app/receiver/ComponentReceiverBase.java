/*
 * Base receiver whose first onReceive fetches and casts the Hilt component for the context, then
 * marks the instance done behind a double-checked flag.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

// @formatter:off
public abstract class ComponentReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  public volatile boolean injected;

  public ComponentReceiverBase() {
    this.injected = false;
    this.lock = new Object();
  }

  @Override
  public void onReceive(
    Context context,
    Intent intent)
  {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ComponentReceiverInjector injector
            = (ComponentReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          // The cast still runs, so a subclass that is not a ComponentReceiver throws
          // ClassCastException here.
          ComponentReceiver receiver = (ComponentReceiver) this;
          // nothing is injected here; only the component is checked for null
          injector.getClass();
          injected = true;
        }
      }
    }
  }
}
