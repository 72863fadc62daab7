package app.core

import android.content.Context
import android.content.res.Configuration
import app.preferences.PreferencesStore
import java.util.Locale

/**
 * Wraps context with preferences-saved locale before it's used
 */
object LocaleContextWrapper {
    /**
     * Wraps base context with preferences-saved locale
     */
    fun wrapWithAppLanguage(baseContext: Context): Context {
        // load saved locale value
        // The app's one preferences file (PreferencesStore), where the language screen saves it.
        val preferencesStore = baseContext.getSharedPreferences(PreferencesStore.FILE_NAME, Context.MODE_PRIVATE)
        // The value is stored as "language_country". For example, "de_AT" becomes Locale("de",
        // "AT"), while "de" alone takes the country from the current default. Missing or empty
        // values keep the default.
        val savedLocaleValue = preferencesStore.getString("app.language", null) ?: ""

        // split value into language and country
        val defaultParts = run {
            val defaultLocale = Locale.getDefault()
            defaultLocale.language to defaultLocale.country
        }
        val (language, country) = when {
            savedLocaleValue.isNotEmpty() -> {
                // Parts after the second are ignored.
                val parts = savedLocaleValue.split("_")
                val l = if (parts.size > 0) parts[0] else defaultParts.first
                val c = if (parts.size > 1) parts[1] else defaultParts.second
                l to c
            }
            else -> defaultParts.first to defaultParts.second
        }

        // modify default locale and wrap base context
        val localeObj = Locale(language, country)
        // This changes the process-wide default, which affects formatting everywhere, not only the
        // returned context.
        Locale.setDefault(localeObj)
        // Works on a copy, so the base context's configuration is left as it was.
        val configuration = Configuration(baseContext.resources.configuration)
        configuration.setLocale(localeObj)
        return baseContext.createConfigurationContext(configuration)
    }
}
