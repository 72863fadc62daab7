/*
 * Gathers preinstall attribution: campaign and partner values plus extra per-app keys, taken from
 * a preinstall JSON object or from UTM parameters. Both sources write into the store held by
 * PreinstallConfig, and campaign or partner is filled only while PreinstallStore has no saved
 * value. checkSystemPreinstall reads a file path from a system property and, if set, starts a
 * background thread with it. An instance method sizes buffered source factories.
 */
package app.confirm;

import android.content.Context;
import android.text.TextUtils;

import com.solrolio.SolroLioApp;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import buffer.BufferedSourceFactory;
import preinstall.PreinstallConfig;
import preinstall.PreinstallKeys;
import preinstall.PreinstallLogger;
import preinstall.PreinstallRunnable;
import preinstall.PreinstallStore;
import sink.SourceSink;

public final class PreinstallHelper {
    public static final int codeOne = 0;

    public static void applyPreinstallApps(JSONObject jsonObject, PreinstallConfig preinstallConfig, SolroLioApp app) {
        // Only the "apps" key is acted on; other keys are iterated but skipped.
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // JSONObject.get throws JSONException for a missing key, so an app with no entry
                // under "apps" lands in the catch below rather than failing the null test.
                if (key.equals("apps") && jsonObject.get(key) instanceof JSONObject
                        && jsonObject.getJSONObject(key).get(PreinstallKeys.appKey(app)) != null) {
                    JSONObject appObject = jsonObject.getJSONObject(key).getJSONObject(PreinstallKeys.appKey(app));
                    Iterator<String> appKeys = appObject.keys();
                    while (appKeys.hasNext()) {
                        String appKey = appKeys.next();
                        // Emptiness is checked via PreinstallStore.getInstance(app), while the
                        // value is written to the config's store.
                        if (appKey.equals("preinstall_campaign")
                                && TextUtils.isEmpty(PreinstallStore.getInstance(app).getValue("preinstall_campaign"))) {
                            String value = appObject.get(appKey).toString();
                            PreinstallStore preinstallStore = preinstallConfig.store;
                            try {
                                preinstallStore.preinstallData.putOpt("preinstall_campaign", value);
                            } catch (JSONException e) {
                                PreinstallLogger.log(e.getMessage());
                            }
                            // Skips the extraData copy; when a campaign is already saved, the key
                            // instead falls through and is copied into extraData like any other.
                            continue;
                        }
                        if (appKey.equals("preinstall_partner")
                                && TextUtils.isEmpty(PreinstallStore.getInstance(app).getValue("preinstall_partner"))) {
                            String value = appObject.get(appKey).toString();
                            PreinstallStore preinstallStore = preinstallConfig.store;
                            try {
                                preinstallStore.preinstallData.putOpt("preinstall_partner", value);
                            } catch (JSONException e) {
                                PreinstallLogger.log(e.getMessage());
                            }
                            continue;
                        }
                        // Every remaining key is copied into extraData as its string form,
                        // replacing any earlier value under that key.
                        String value = appObject.get(appKey).toString();
                        JSONObject extraData = preinstallConfig.store.extraData;
                        if (extraData.has(appKey) && value == null) {
                            extraData.remove(appKey);
                        }
                        try {
                            extraData.put(appKey, value);
                        } catch (JSONException e) {
                            // ignored
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSON failure abandons the rest of that top-level key, including app keys not
                // yet copied, and is only logged.
                PreinstallLogger.log(e.getMessage());
            }
        }
    }

    public static void applyUtmParams(Context context, HashMap hashMap) {
        PreinstallConfig config = PreinstallConfig.getInstance();
        PreinstallStore store = PreinstallStore.getInstance(context);
        // UTM values apply only when neither partner nor campaign is saved; one saved value blocks
        // both.
        if (TextUtils.isEmpty(store.getValue("preinstall_partner")) && TextUtils.isEmpty(store.getValue("preinstall_campaign"))) {
            // For example utm_campaign "spring" and utm_medium "email" become campaign "spring"
            // and partner "email"; an empty or missing entry is skipped.
            if (!TextUtils.isEmpty((CharSequence) hashMap.get("utm_campaign"))) {
                String str = (String) hashMap.get("utm_campaign");
                PreinstallStore preinstallStore = config.store;
                try {
                    preinstallStore.preinstallData.putOpt("preinstall_campaign", str);
                } catch (JSONException e) {
                    PreinstallLogger.log(e.getMessage());
                }
            }
            if (!TextUtils.isEmpty((CharSequence) hashMap.get("utm_medium"))) {
                String str2 = (String) hashMap.get("utm_medium");
                PreinstallStore preinstallStore2 = config.store;
                try {
                    preinstallStore2.preinstallData.putOpt("preinstall_partner", str2);
                } catch (JSONException e2) {
                    PreinstallLogger.log(e2.getMessage());
                }
            }
        }
    }

    public static void checkSystemPreinstall(PreinstallConfig preinstallConfig, SolroLioApp app) {
        if (preinstallConfig != null) {
            String str = null;
            // Path to the preinstall file, read from a system property.
            try {
                // SystemProperties is reached by reflection; any failure leaves str null, so no
                // thread is started, as with a null config.
                str = (String) Class.forName("android.os.SystemProperties").getMethod("get", new Class[]{String.class}).invoke((Object) null, new Object[]{"io.branch.preinstall.apps.path"});
            } catch (Exception ignored) {
            }
            if (!TextUtils.isEmpty(str)) {
                // The work runs off the calling thread; this method returns without waiting for
                // it.
                new Thread(new PreinstallRunnable(str, preinstallConfig, app)).start();
            }
        }
    }

    public BufferedSourceFactory newBufferedSourceFactory(int size) {
        // Clamps the size to 4 KiB-1 MiB: 100 becomes 4096, 2,000,000 becomes 1048576, 65536
        // stays.
        int min = Math.min(1048576, Math.max(4096, size));
        return new BufferedSourceFactory(new SourceSink(), min);
    }
}
