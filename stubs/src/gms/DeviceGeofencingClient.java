package gms;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Play services geofencing client, which needs the Play services app on
 * the device (absent here, so the real client fails every call). It keeps the geofences the app
 * registers, each with the PendingIntent its transitions go to, and removes them as asked; the
 * transitions themselves are the system's broadcasts (in tests, the test sends them).
 */
public class DeviceGeofencingClient implements GeofencingClient {

    private final Map<String, PendingIntent> registered = new LinkedHashMap<>();

    @Override
    public synchronized Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        for (Geofence geofence : request.getGeofences()) registered.put(geofence.getRequestId(), pendingIntent);
        return Tasks.forResult(null);
    }

    @Override
    public synchronized Task<Void> removeGeofences(PendingIntent pendingIntent) {
        registered.values().removeIf(pendingIntent::equals);
        return Tasks.forResult(null);
    }

    @Override
    public synchronized Task<Void> removeGeofences(List<String> requestIds) {
        for (String id : requestIds) registered.remove(id);
        return Tasks.forResult(null);
    }

    /** The request ids of the geofences registered now. */
    public synchronized List<String> registeredIds() {
        return new ArrayList<>(registered.keySet());
    }

    @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { return null; }
}
