// Stand-in for the Branch SDK's event (see io/branch/referral/Branch.java). The real one sends the
// event to Branch's servers, which can't be had; this one keeps the names of the events sent, in
// order, where a test reads them (logged()).
package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BranchEvent {
    private static final List<String> LOGGED = new ArrayList<>();
    private final String eventName;

    public BranchEvent(String eventName) {
        this.eventName = eventName;
    }

    public boolean logEvent(Context context) {
        Log.d("BranchSDK", "logEvent " + eventName);
        synchronized (LOGGED) {
            LOGGED.add(eventName);
        }
        return true;
    }

    public static List<String> logged() {
        synchronized (LOGGED) {
            return new ArrayList<>(LOGGED);
        }
    }
}
