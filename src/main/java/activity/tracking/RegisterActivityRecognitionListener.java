/*
 * Writes a single log line when the Play services task this listener is attached to gets
 * cancelled.
 */
package activity.tracking;

import logging.Logger;

import com.google.android.gms.tasks.OnCanceledListener;

public final class RegisterActivityRecognitionListener implements OnCanceledListener {
    @Override
    public final void onCanceled() {
        Logger.instance.log("\ud83e\udd38\u200d\u2642\ufe0fACTIVITY RECOGNITION. RegisterActivityRecognition OnCanceled");
    }
}
