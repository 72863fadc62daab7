/*
 * Bundles the geo helper with the current user id, or an empty string when no user is stored.
 */
package app.project.sorting

import app.preferences.flow.AppPreferences
import geo.GeoUtils

class ProjectListContext(
    appPreferences: AppPreferences,
    val geoHelper: GeoUtils,
) {
    val userId: String = (appPreferences.user?.id ?: "")

}
