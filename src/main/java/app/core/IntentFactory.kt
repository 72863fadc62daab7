/*
 * Builds intents for system settings, sharing, browsing, dialing, mail and maps. Most builders
 * live in the companion object, so code without an injected instance can call them with just a
 * context. The instance methods delegate to the companion. createMapIntent needs the injected
 * context's package manager to choose between a geo URI and a web map URL.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.di.AppContext
import com.solrolio.R
import com.solrolio.entity.location.Location
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class IntentFactory @Inject constructor(
    private val appContext: AppContext
) {

    /**
     * Delegates to the companion builder, so injected callers and static callers produce identical
     * intents.
     */
    fun createAppSettingsIntent(packageName: String): Intent = Companion.createAppSettingsIntent(packageName)

    fun createShareTextIntent(message: String): Intent = Companion.createShareTextIntent(message)

    companion object {

        fun createAppSettingsIntent(packageName: String): Intent {
            return Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
        }

        fun createBatteryOptimizationIntent(): Intent {
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            // Targets a fixed package name rather than the packageName argument used by
            // createAppSettingsIntent.
            intent.data = Uri.parse("package:com.solrolio")
            return intent
        }

        fun createCustomTabsIntent(context: Context): CustomTabsIntent {
            val builder = CustomTabsIntent.Builder()

            builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
            builder.setShowTitle(true)

            val defaultColor: Int = context.resources.getColor(R.color.azure_radiance, null)
            // OR-ing with -0x1000000 sets every alpha bit, so the toolbar color is fully opaque
            // even if the resource color carries transparency.
            val defaultColors = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(defaultColor or -0x1000000)
                .build()
            builder.setDefaultColorSchemeParams(defaultColors)

            return builder.build()
        }

        fun openUrl(
            context: Context,
            url: String
        ) {

            // Only ActivityNotFoundException is caught. When no app can open the URL, it is logged
            // and the call returns silently.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                ContextCompat.startActivity(context, intent, null)
            } catch (exception: ActivityNotFoundException) {
                Timber.d("Device can't found an app for opening url in browser.")
            }
        }

        // FLAG_ACTIVITY_NEW_TASK allows this intent to be started from a non-Activity context such
        // as the application context.
        fun createViewIntent(deepLink: Uri): Intent {
            return Intent(Intent.ACTION_VIEW, deepLink).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        fun createDialIntent(phone: String): Intent {
            return Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        }

        fun createMailIntent(
            address: String,
            subject: String? = null,
            body: String? = null
        ): Intent {
            // The address is encoded in full; subject and body are encoded except for spaces.
            val uri = StringBuilder("mailto:" + Uri.encode(address))
            subject?.let { uri.append("?subject=" + Uri.encode(subject, " ")) }
            // The separator depends on whether a subject was appended: with no subject the body
            // starts the query with "?body=", otherwise it is joined with "&body=".
            body?.let { uri.append(if (subject == null) "?body=" else "&body=").append(Uri.encode(body, " ")) }

            return Intent(Intent.ACTION_SENDTO, Uri.parse(uri.toString()))
        }

        fun createShareTextIntent(message: String): Intent {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, message)
            // The chooser wraps the send intent and always shows the picker, titled with the
            // literal "Share" rather than a string resource.
            return Intent.createChooser(shareIntent, "Share")
        }

        fun createShareMultipleIntent(uriList: List<Uri>): Intent {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "*/*"
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uriList))
            }

            return intent
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call, so no CALL_PHONE
     * permission is needed.
     */
    fun createCallIntent(phone: String): Intent = createDialIntent(phone)

    fun createMapIntent(location: Location): Intent {
        // Locale.US keeps a dot as the decimal separator, so 52.5 never becomes 52,5 under a comma
        // locale and breaks the geo URI. The same coordinates fill both the map center and the q
        // pin.
        var mapIntent = Intent(
            Intent.ACTION_VIEW, String.format(
                Locale.US,
                "geo:%1\$s,%2\$s?q=%1\$s,%2\$s", location.latitude, location.longitude
            ).toUri()
        )
        // If no installed app handles the geo URI, a web maps search URL with the same coordinates
        // is used instead.
        if (mapIntent.resolveActivity(appContext.packageManager) == null) {
            val mapIntentWithBrowser = Intent(
                Intent.ACTION_VIEW, String.format(
                    Locale.US,
                    "https://www.google.com/maps/search/?api=1&query=%1\$s,%2\$s",
                    location.latitude, location.longitude
                ).toUri()
            )
            mapIntent = mapIntentWithBrowser
        }
        // NEW_TASK is set on whichever intent was chosen, so either one can start from the
        // application context.
        mapIntent.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return mapIntent
    }
}
