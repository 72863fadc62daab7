package app.clockin

import app.preferences.flow.AppPreferences

/**
 * Wrapper for AppPreferences.
 */
class PreferencesHolder(
    val appPreferences: AppPreferences
)
