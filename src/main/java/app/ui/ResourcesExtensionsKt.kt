package app.ui

import android.content.res.Resources

/**
 * Returns the current locale as a tag
 * with the format "{language}_{country}" (e.g., "en_US").
 */
fun Resources.getLocaleTag(): String {
    // Only the first, highest-priority configured locale is used.
    val locale = this.configuration.locales[0]
    return locale.language + "_" + locale.country
}

fun Resources.isLargeFontScale() = configuration.fontScale >= 1.3f
