/*
 * Base for the GeoJSON sync receiver. onReceive injects this instance once through Hilt and
 * otherwise does nothing here.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import com.solrolio.receiver.GeoJsonSyncBroadcastReceiver;

// @formatter:off
public abstract class GeoJsonSyncReceiverBase
  extends BroadcastReceiver
{
  public final Object lock;
  public volatile boolean injected;

  public GeoJsonSyncReceiverBase() {
    this.injected = false;
    this.lock = new Object();
  }

  @Override
  public void onReceive(
    Context context,
    Intent intent)
  {
    if (!injected) {
      // Only one thread per instance runs the injection; a thread that was waiting then finds the
      // flag set and skips it.
      synchronized (lock) {
        if (!injected) {
          GeoJsonSyncInjector injector = (GeoJsonSyncInjector) BroadcastReceiverComponentManager
            .generatedComponent(context);
          // The subclass must be GeoJsonSyncBroadcastReceiver, or this cast throws
          // ClassCastException.
          GeoJsonSyncBroadcastReceiver receiver
            = (GeoJsonSyncBroadcastReceiver) this;
          injector.injectGeoJsonSyncReceiver(receiver);
          injected = true;
        }
      }
    }
  }
}
