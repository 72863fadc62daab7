package app.logging3

import Ci.p_2
import Ci.r_2
import Di.f_2
import android.content.Intent
import app.crashlytics.FirebaseCrashlyticsHelper
import app.di.AppLogger
import app.media.capture.NetworkStateMonitor
import app.preferences.flow.AppPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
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
		// Connectivity is checked on every call, and offline messages get a prefix.
		val versionedMessage = if (!networkStateProvider.isOnline()) "[OFFLINE] $message" else message
		// Levels missing from the table fall back to Verbose.
		val severity = p_2.i[level] ?: p_2.Verbose
		AppLogger.log(
			prefixedTag,
			versionedMessage,
			severity,
			exception,
			file,
			method,
			line
		)
	}

	fun identifyUser()
	{
		// Does nothing when no user is stored.
		appPreferences.user?.run {
			f_2.i = r_2(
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
			if (f_2.b() != null) {
				val context = f_2.a()!!
				LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("io.shipbook.ShipBookSDK.user"))
			}

			// Clear encryption fallback after login
			val preferences = appPreferences.preferences
			// The flag is reset right after the notice, so it is logged once per fallback.
			if (preferences.getBoolean("log.encryption.fallback", false)) {
				Timber.d("\uD83D\uDFE0 Logged in after shared preferences fallback")
				(preferences.edit() as F2.a_2.a_3).run {
					putBoolean("log.encryption.fallback", false)
					apply()
				}
			}
		}
	}
}
