/*
 * Serves the app's location calls from the platform's LocationManager, keeping one platform
 * listener per callback so that removing the callback stops its updates.
 */
package gms;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Play services fused location provider, which needs the Play services
 * app on the device (absent here, so the real client fails). It answers the members the app calls
 * (getCurrentLocation, getLastLocation, requestLocationUpdates and removeLocationUpdates with a
 * callback) from the platform's LocationManager; the app holds the location permission check
 * itself. Other members answer with a failed task.
 */
@SuppressLint("MissingPermission")
public class DeviceLocationClient implements FusedLocationProviderClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final Executor DIRECT = Runnable::run;

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public DeviceLocationClient(Context context) {
        this.locationManager = context.getSystemService(LocationManager.class);
    }

    /** The newest fix the providers hold, or null. */
    private Location lastKnown() {
        Location best = null;
        for (String provider : PROVIDERS) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) {
                best = location;
            }
        }
        return best;
    }

    private String provider() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    @Override
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        // Below Android R this gives the newest cached fix, not a fresh one as the real client
        // does; priority and the cancellation token are ignored here, though the real client
        // honours both.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return Tasks.forResult(lastKnown());
        }
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        locationManager.getCurrentLocation(provider(), null, DIRECT, source::trySetResult);
        return source.getTask();
    }

    @Override
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
        return getCurrentLocation(request.getPriority(), token);
    }

    @Override
    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastKnown());
    }

    @Override
    public Task<Location> getLastLocation(LastLocationRequest request) {
        return getLastLocation();
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        synchronized (listeners) {
            LocationListener old = listeners.put(callback, listener);
            if (old != null) locationManager.removeUpdates(old);
        }
        // Only the interval and the minimum distance reach the platform; the request's priority is
        // dropped, unlike the real client.
        locationManager.requestLocationUpdates(provider(), request.getIntervalMillis(), request.getMinUpdateDistanceMeters(),
                listener, looper != null ? looper : Looper.getMainLooper());
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    private static <T> Task<T> unsupported() {
        return Tasks.forException(new UnsupportedOperationException("not served by the device stand-in"));
    }

    @Override public Task<Void> flushLocations() { return unsupported(); }
    @Override public Task<LocationAvailability> getLocationAvailability() { return unsupported(); }
    @Override public Task<Void> removeLocationUpdates(PendingIntent intent) { return unsupported(); }
    @Override public Task<Void> removeLocationUpdates(com.google.android.gms.location.LocationListener listener) { return unsupported(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) { return unsupported(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, com.google.android.gms.location.LocationListener listener, Looper looper) { return unsupported(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) { return unsupported(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, com.google.android.gms.location.LocationListener listener) { return unsupported(); }
    @Override public Task<Void> setMockLocation(Location location) { return unsupported(); }
    @Override public Task<Void> setMockMode(boolean isMockMode) { return unsupported(); }
    /**
     * This stub gives null; the real client gives its API key.
     */
    @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { return null; }
}
