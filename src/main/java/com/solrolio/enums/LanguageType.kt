/*
 * Supported app languages, each with a title resource and a locale code such as "es_US".
 */
package com.solrolio.enums

import androidx.annotation.StringRes
import com.solrolio.R

enum class LanguageType(@StringRes val titleResId: Int, val languageCode: String) {
    ENGLISH(R.string.english, "en_US"), SPANISH(R.string.spanish, "es_US")
}
