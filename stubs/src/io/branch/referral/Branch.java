// Stand-in for the Branch SDK (io.branch.sdk.android:library). The real SDK resolves a clicked
// link through Branch's servers with the app's Branch key; neither can be had here (the manifest's
// key is empty), so under Robolectric it never hands the program a link. This one hands the
// program the data of the link the activity was started with: the link's query parameters (Branch
// puts a link's query parameters into its data too) with "+clicked_branch_link" and
// "~referring_link". Like the SDK it marks the intent's link used ("branch_used"), so a later start
// with the same intent is no new click, and calls back on the main thread. Called members only.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static Branch instance;

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            open(data);
        }

        public void reInit() {
            Intent intent = activity.getIntent();
            if (intent != null) {
                intent.removeExtra("branch_used");
            }
            open(data != null ? data : intent == null ? null : intent.getData());
        }

        private void open(Uri link) {
            Intent intent = activity.getIntent();
            boolean clicked = link != null && link.isHierarchical()
                    && (intent == null || !intent.getBooleanExtra("branch_used", false));
            JSONObject params = new JSONObject();
            try {
                params.put("+clicked_branch_link", clicked);
                if (clicked) {
                    for (String name : link.getQueryParameterNames()) {
                        params.put(name, link.getQueryParameter(name));
                    }
                    params.put("~referring_link", link.toString());
                    if (intent != null) {
                        intent.putExtra("branch_used", true);
                    }
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            BranchReferralInitListener listener = callback;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(params, null));
            }
        }
    }
}
