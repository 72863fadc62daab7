package app.contract

import core.AppPreferences
import app.core.DateTimeHelper

/**
 * Supplies the preferences and date-time helper that report pages read from.
 */
interface PageSource {

    val style: AppPreferences
    val config: DateTimeHelper
}
