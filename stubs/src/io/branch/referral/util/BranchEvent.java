// Stand-in for the Branch SDK's event API (io.branch.sdk.android:library), which the registry does
// not serve: only the members the app calls. Robolectric-run builds can't reach Branch, so
// logEvent only logs the event and reports it as not sent.
package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

public class BranchEvent {
    private final String eventName;

    public BranchEvent(String eventName) {
        this.eventName = eventName;
    }

    public boolean logEvent(Context context) {
        Log.d("BranchEvent", "logEvent " + eventName);
        return false;
    }
}
