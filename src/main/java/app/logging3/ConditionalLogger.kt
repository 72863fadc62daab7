/*
 * Passes text to Timber only while appPreferences reports that no user is logged in; otherwise the
 * text is dropped.
 */
package app.logging3

import app.preferences.flow.AppPreferences
import timber.log.Timber

class ConditionalLogger(
	val appPreferences: AppPreferences
)
{
	fun debug(text: String)
	{
		if (!appPreferences.isUserLogged()) {
			Timber.e(text)
		}
	}

	fun info(text: String)
	{
		if (!appPreferences.isUserLogged()) {
			Timber.d(text)
		}
	}
}
