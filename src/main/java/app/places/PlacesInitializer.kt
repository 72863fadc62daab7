/*
 * Initializes the Places SDK with the API key read from the app's manifest meta-data. Later calls
 * do nothing while Places reports itself initialized.
 */
package app.places

import android.content.pm.PackageManager
import android.os.Build
import app.di.AppContext
import com.google.android.libraries.places.api.Places

class PlacesInitializer(private val context: AppContext) {

    fun initialize() {
        if (!Places.isInitialized()) {
            // Android 13 (Tiramisu) and later take the flags as an ApplicationInfoFlags object;
            // older versions use the int overload.
            @Suppress("DEPRECATION") val ai =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager
                        .getApplicationInfo(
                            context.packageName,
                            PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                        )
                } else {
                    context.packageManager
                        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                }
            val value: String? = ai.metaData.getString("com.google.android.geo.API_KEY")
            // If the meta-data has no key, value is null, and toString turns it into the text
            // "null" instead of failing here.
            Places.initialize(context, value.toString())
        }
    }
}
