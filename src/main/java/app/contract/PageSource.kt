/*
 * Exposes an AppPreferences style and a DateTimeHelper config to implementers.
 */
package app.contract

import app.preferences.flow.AppPreferences
import app.core.DateTimeHelper

interface PageSource {

    val style: AppPreferences
    val config: DateTimeHelper
}
