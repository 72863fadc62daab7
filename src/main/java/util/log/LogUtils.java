/*
 * Writes debug and error messages to Android's Log under the tag "TRuntime." plus the logger name.
 * Each message is written only when Log.isLoggable allows that level for the tag.
 */
package util.log;

import android.util.Log;

public final class LogUtils {

    public static void logDebug(
            String loggerName,
            String method,
            Object value
    ) {
        String tag = "TRuntime.".concat(loggerName);

        // Checking first skips the String.format work when debug output is off. method is the
        // format pattern and value is its only argument.
        if (Log.isLoggable(tag, Log.DEBUG)) {

            Log.d(
                    tag,
                    String.format(method, value)
            );
        }
    }

    public static void logError(
            String loggerName,
            String method,
            Exception e
    ) {
        String tag = "TRuntime.".concat(loggerName);

        if (Log.isLoggable(tag, Log.ERROR)) {

            // method goes out unformatted as the message, with e attached so its stack trace is
            // logged.
            Log.e(
                    tag,
                    method,
                    e
            );
        }
    }
}
