/*
 * Logs a line when an attached Play services task is cancelled; also offers a small string helper.
 */
package activity.tracking;

import logging.Logger;

import com.google.android.gms.tasks.OnCanceledListener;

public final class RegisterActivityTransitionListener implements OnCanceledListener {
    /**
     * Appends text, then value, to the caller's builder and returns all of its contents, not only
     * the appended part.
     */
    public static String appendWithSeparator(int value, String text, StringBuilder builder) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    @Override
    public void onCanceled() {
        Logger.instance.log("\ud83e\udd38\u200d\u2642\ufe0fACTIVITY RECOGNITION. RegisterActivityTransition OnCanceled");
    }
}
