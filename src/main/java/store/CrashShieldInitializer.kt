/*
 * Reads stored events from a cursor into EventFactory objects and, when a feature check reports
 * enabled, sets up crash handling. apply walks the cursor, reading the name, network type and
 * Base64 payload from columns 1 to 3. onFeatureChecked installs one CrashHandler as the default
 * uncaught exception handler. If CrashShield is enabled, it then uploads valid stored reports in
 * one batch and turns on CrashGuard. Finally, it touches ThreadCheckFlag if ThreadCheck is
 * enabled.
 */
package store

import android.database.Cursor
import android.util.Base64
import android.util.Log
import com.facebook.FacebookSdk
import crash.CrashHandler
import crashshield.CrashShieldFileFilter
import crashshield.CrashShieldFileStore
import crashshield.CrashShieldReport
import crashshield.CrashShieldRequestCallback
import crashshield.CrashShieldState
import eventmodel.EventFactory
import features.EnvironmentChecks
import features.FeatureManager
import features.RequestLogger
import guard.CrashGuard
import mapping.NetworkTypeMapper
import org.json.JSONException
import org.json.JSONObject
import requestbatch.GraphRequest
import requestbatch.GraphRequestExecutor
import requestbatch.RequestBatch
import threadcheck.ThreadCheckFlag
import java.io.File

class CrashShieldInitializer : EventStore.CursorMapper<Cursor, ArrayList<EventFactory>>,
    FeatureManager.FeatureChangeListener {

    override fun apply(cursor: Cursor): ArrayList<EventFactory> {
        val events: ArrayList<EventFactory> = ArrayList()
        // moveToNext starts from the cursor's current position, so a fresh cursor yields every
        // row; column 0 is never read.
        while (cursor.moveToNext()) {
            val builder = EventFactory.builder()
            builder.setName(cursor.getString(1))
            builder.networkType = NetworkTypeMapper.fromValue(cursor.getInt(2))
            val payload = cursor.getString(3) // Payload can be null
            // A null payload column stays null instead of being decoded.
            builder.payload = payload?.let { Base64.decode(it, Base64.DEFAULT) }
            events.add(builder.build())
        }
        return events
    }

    /**
     * Installs the crash handler and, for enabled features, sends the stored
     * crash shield reports and turns on the related guards.
     */
    override fun onFeatureChecked(enabled: Boolean) {
        // Nothing at all happens when the check reports disabled.
        if (enabled) {
            // CrashHandler
            synchronized(CrashHandler.lock) {
                // Pending reports are sent under the lock before the installed check, so they go
                // out on every enabled call, even when a handler already exists.
                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                    CrashHandler.Reports.sendPending()
                }
                if (CrashHandler.instance != null) {
                    Log.w("jd.c", "Already enabled!")
                } else {
                    // The previous default handler is passed to the new CrashHandler, and holding
                    // CrashHandler.lock keeps two callers from both installing one.
                    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                    val handler = CrashHandler(defaultUncaughtExceptionHandler)
                    CrashHandler.instance = handler
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                }
            }

            // Crash Shield
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashShieldState.enabled = true
                // Stored reports are uploaded only when auto logging is on and the environment is
                // not restricted; CrashGuard is enabled either way.
                if (FacebookSdk.getAutoLogAppEventsEnabled() && !EnvironmentChecks.isRestricted()) {
                    val storeDirectory = CrashShieldFileStore.getDirectory()
                    // A missing store directory yields no files rather than a null array.
                    val reportFiles: Array<File> =
                        storeDirectory?.listFiles(CrashShieldFileFilter()) ?: emptyArray()
                    val requests = ArrayList<GraphRequest>()
                    for (reportFile in reportFiles) {
                        val report = CrashShieldReport.Loader.load(reportFile)
                        // Invalid reports are skipped and get no request.
                        if (report.isValid()) {
                            val params = JSONObject()
                            // A JSONException while building the parameters drops only that
                            // report.
                            try {
                                // Each valid report is sent as its string form under the
                                // crash_shield key to the application's instruments path, with its
                                // own callback.
                                params.put("crash_shield", report.toString())
                                val request =
                                    GraphRequest.GraphRequestFactory.newRequest(
                                        null,
                                        String.format("%s/instruments", FacebookSdk.getApplicationId()),
                                        params,
                                        CrashShieldRequestCallback(
                                            report
                                        )
                                    )
                                requests.add(request)
                            } catch (je: JSONException) {
                                // ignore
                            }
                        }
                    }
                    // All requests go out as one batch on the SDK executor, and an empty list
                    // sends nothing.
                    if (!requests.isEmpty()) {
                        val requestBatch = RequestBatch(requests)
                        RequestLogger.check(requestBatch)
                        GraphRequestExecutor(requestBatch).executeOnExecutor(FacebookSdk.getExecutor())
                    }
                }
                CrashGuard.enabled = true
            }

            // Thread Check
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                // Reading the field loads the class.
                ThreadCheckFlag.value
            }
        }
    }

}
