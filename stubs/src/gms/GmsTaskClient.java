package gms;

import request.ActivityRequest;

/**
 * Stand-in for a Google Play services API client that R8 renamed into this package: the app's
 * merged helper class DeregisterActivityRecognitionListener hands it requests. Only submit is
 * called; an implementation sends the request to Play services.
 */
public interface GmsTaskClient {
    void submit(ActivityRequest request);
}
