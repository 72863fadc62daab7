/*
 * Supplies a custom Google Maps info window that shows a marker's title and snippet inside a
 * ClockInOutView.
 */
package ui.map

import android.content.Context
import android.view.View
import app.clock.ClockInOutView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerInfoWindowAdapter(val context: Context) : GoogleMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View? {
        return null  // Default UI
    }
    override fun getInfoWindow(marker: Marker): View {
        // A new view is built on every call, and since this never returns null, Maps does not fall
        // back to getInfoContents.
        val infoView = ClockInOutView(context,null)
        infoView.updateTexts(
            marker.title,
            marker.snippet
        )
        return infoView
    }
}
