/*
 * Logs when a Play services task it is attached to is cancelled; also offers static helpers that
 * join text around a list and that build and submit a request.
 */
package activity.tracking;

import gms.GmsTaskClient;
import logging.Logger;
import request.ActivityRequest;

import com.google.android.gms.tasks.OnCanceledListener;

import java.util.List;

public final class DeregisterActivityRecognitionListener implements OnCanceledListener {
    /**
     * The list's string form goes between scheme and path.
     */
    public static String appendAll(String scheme, String path, List list) {
        return new StringBuilder(scheme).append(list).append(path).toString();
    }

    public static void applyConfig(ActivityRequest.ActivityRequestBuilder activityRequestBuilder, GmsTaskClient gmsTaskClient) {
        gmsTaskClient.submit(new ActivityRequest(activityRequestBuilder));
    }

    @Override
    public void onCanceled() {
        Logger.instance.log("\ud83e\udd38\u200d\u2642\ufe0fACTIVITY RECOGNITION. DeregisterActivityRecognition OnCanceled");
    }
}
