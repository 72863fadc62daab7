/*
 * Builds a NotePinHelper from AppPreferences through a Java-static factory method.
 */
package app.providers

import app.camera.NotePinHelper
import app.preferences.flow.AppPreferences

object AppPreferencesFactory {

    @JvmStatic
    fun create(appPreferences: AppPreferences)= NotePinHelper(appPreferences)
}
