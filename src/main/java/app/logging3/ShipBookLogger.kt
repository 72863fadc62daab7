/*
 * Sends Android-style log calls and the stored user's identity to ShipBook. log() prefixes the
 * tag, marks messages sent while offline, maps the Android priority to a ShipBook severity and
 * forwards the result. identifyUser() registers the stored user and then clears the stored
 * encryption-fallback flag.
 */
package app.logging3

import android.util.Log as AndroidLog
import app.crashlytics.FirebaseCrashlyticsHelper
import app.media.capture.NetworkStateMonitor
import app.preferences.flow.AppPreferences
import io.shipbook.shipbooksdk.Log
import io.shipbook.shipbooksdk.ShipBook
import io.shipbook.shipbooksdk.Models.Severity
import timber.log.Timber

class ShipBookLogger(
	val firebaseCrashlyticsHelper: FirebaseCrashlyticsHelper,
	private val appPreferences: AppPreferences,
	private val networkStateProvider: NetworkStateMonitor
)
{
	fun log(
		level: Int,
		tag: String?,
		message: String?,
		exception: Throwable?,
		file: String?,
		method: String?,
		line: Int
	) {
		val prefixedTag = "[SHIPBOOK] $tag"
		// Connectivity is checked on each call; when offline, a null message becomes the text
		// "[OFFLINE] null", while online it stays null.
		val versionedMessage = if (!networkStateProvider.isOnline()) "[OFFLINE] $message" else message
		// ASSERT is folded into Error, and any other priority, including VERBOSE, falls to
		// Verbose.
		val severity = when (level) {
			AndroidLog.ERROR, AndroidLog.ASSERT -> Severity.Error
			AndroidLog.WARN -> Severity.Warning
			AndroidLog.INFO -> Severity.Info
			AndroidLog.DEBUG -> Severity.Debug
			else -> Severity.Verbose
		}
		Log.message(
			prefixedTag,
			versionedMessage,
			severity,
			exception,
			method,
			file,
			line
		)
	}

	fun identifyUser()
	{
		// With no stored user, nothing happens, and the fallback flag below is not reset either.
		appPreferences.user?.run {
			ShipBook.registerUser(
				id,
				name,
				null,
				null,
				phone,
				mapOf(
					"Company ID" to companyId,
					"Platform" to "android"
				)
			)

			// Clear encryption fallback after login
			val preferences = appPreferences.preferences
			if (preferences.getBoolean("log.encryption.fallback", false)) {
				Timber.d("\uD83D\uDFE0 Logged in after shared preferences fallback")
				preferences.edit().run {
					putBoolean("log.encryption.fallback", false)
					apply()
				}
			}
		}
	}
}
