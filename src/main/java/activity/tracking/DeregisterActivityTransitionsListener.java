/*
 * Listener that writes one log line when the Play services task it is attached to is cancelled.
 */
package activity.tracking;

import logging.Logger;

import com.google.android.gms.tasks.OnCanceledListener;

public final class DeregisterActivityTransitionsListener implements OnCanceledListener {
    @Override
    public final void onCanceled() {
        Logger.instance.log("\ud83e\udd38\u200d\u2642\ufe0fACTIVITY RECOGNITION. DeregisterActivityTransitions OnCanceled");
    }
}
