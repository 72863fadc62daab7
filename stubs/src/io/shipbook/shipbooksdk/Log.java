// Stand-in for the ShipBook SDK (io.shipbook:shipbooksdk), which the registry does not serve: only
// the members the app calls. Robolectric-run builds can't reach ShipBook's servers, so each message
// goes to logcat instead.
package io.shipbook.shipbooksdk;

import io.shipbook.shipbooksdk.Models.Severity;

public final class Log {
    private Log() {
    }

    public static void message(String tag, String msg, Severity severity, Throwable throwable,
            String function, String file, int line) {
        int priority;
        switch (severity) {
            case Error: priority = android.util.Log.ERROR; break;
            case Warning: priority = android.util.Log.WARN; break;
            case Info: priority = android.util.Log.INFO; break;
            case Debug: priority = android.util.Log.DEBUG; break;
            case Off: return;
            default: priority = android.util.Log.VERBOSE;
        }
        String text = msg == null ? "" : msg;
        if (throwable != null) {
            text = text + "\n" + android.util.Log.getStackTraceString(throwable);
        }
        android.util.Log.println(priority, tag == null ? "ShipBook" : tag, text);
    }
}
