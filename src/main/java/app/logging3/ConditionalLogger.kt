package app.logging3

import app.preferences.flow.AppPreferences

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
			tk.a_2.a.d(message)
		}
	}

	fun info(message: String)
	{
		if (!appPreferences.isUserLogged()) {
			tk.a_2.a.g(message)
		}
	}
}
