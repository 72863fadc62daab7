package app.ui

import android.content.Context
import com.solrolio.entity.location.Location

/**
 * The place of a location as the address of a map image centred on it, with a marker on the
 * spot, sized to half the screen width.
 */
object LocationAddressFormatter {

    fun format(location: Location, context: Context): String {
        val size = context.resources.displayMetrics.widthPixels / 2
        val point = "${location.latitude},${location.longitude}"
        return "https://maps.googleapis.com/maps/api/staticmap?center=$point&zoom=16&size=${size}x$size&markers=$point"
    }
}
