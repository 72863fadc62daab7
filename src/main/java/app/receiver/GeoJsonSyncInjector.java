/*
 * Injection entry point for the GeoJSON sync receiver's dependencies.
 */
package app.receiver;

import com.solrolio.receiver.GeoJsonSyncBroadcastReceiver;

public interface GeoJsonSyncInjector
{
  void injectGeoJsonSyncReceiver(
    GeoJsonSyncBroadcastReceiver receiver);
}
