package app.clockin

import android.net.Uri
import app.preferences.flow.AppPreferences

/**
 * Helper class to encapsulate CompanyCam-related business logic.
 * This class handles the generation of CompanyCam deep links and URLs based on the project reference ID.
 */
class CompanyCamLinks(val appPreferences: AppPreferences) {

    /**
     * Generates a CompanyCam deep link URI for the given project reference ID.
     * @param refId The project reference ID to link to
     * @return Parsed deep link URI, or null if deep link is not configured
     */
    fun projectUri(refId: String): Uri? {
        // A null or empty deep link yields null instead of a URI with no base.
        val deepLink = appPreferences.configs?.companyCamDeepLink
        return if (deepLink.isNullOrEmpty()) {
            null
        } else {
            Uri.parse("${appPreferences.configs?.companyCamDeepLink}projects/$refId")
        }
    }

    /**
     * Generates a CompanyCam URL string for the given project reference ID.
     * @param refId The project reference ID to link to
     * @return CompanyCam project URL string, or null if base URL is not configured
     */
    fun projectUrl(refId: String): String? {
        // Unlike projectUri, a slash is inserted here, so a base URL without one gives
        // "base/projects/42".
        val baseUrl = appPreferences.configs?.companyCamBaseURL
        return if (baseUrl.isNullOrEmpty()) {
            null
        } else {
            "${appPreferences.configs?.companyCamBaseURL}/projects/$refId"
        }
    }
}
