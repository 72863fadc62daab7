// Stand-in for the Branch SDK's debug log (see Branch.java).
package io.branch.referral;

import android.util.Log;

public class PrefHelper {
    public static void Debug(String message) {
        Log.d("BranchSDK", message);
    }
}
