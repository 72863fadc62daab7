package app.logging3

import app.preferences.flow.AppPreferences
import timber.log.Timber

/**
 * Messages are written only while no user is logged in. Otherwise they are dropped.
 */
class ConditionalLogger(
	private val appPreferences: AppPreferences
)
{
	fun debug(message: String)
	{
		if (!appPreferences.isUserLogged()) {
			Timber.e(message)
		}
	}

	fun info(message: String)
	{
		if (!appPreferences.isUserLogged()) {
			Timber.d(message)
		}
	}
}
