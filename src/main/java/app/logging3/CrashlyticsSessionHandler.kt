/*
 * Callback that stores each session string it receives as the Crashlytics session id under the key
 * ShipBookSession.
 */
package app.logging3

import app.crashlytics.FirebaseCrashlyticsHelper

class CrashlyticsSessionHandler(
	private val crashlyticsHelper: FirebaseCrashlyticsHelper
) : (String) -> Unit
{
	override fun invoke(session: String)
	{
		crashlyticsHelper.setSessionId("ShipBookSession", session)
	}
}
