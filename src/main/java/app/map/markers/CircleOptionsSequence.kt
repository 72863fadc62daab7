/*
 * Lazily turns the marker data of a MapMarkersState into batches of circle options, one per
 * project, centred on its coordinates, sized by its radius and coloured by its project type. Each
 * batch holds at most chunkSize options. The sequence is cold, so a batch is built only when a
 * consumer such as addCircles pulls it. Colours are resolved through the context held by
 * geofenceColorProvider.
 */
package app.map.markers

import androidx.core.content.ContextCompat
import com.solrolio.R
import com.solrolio.entity.map.markers.MapMarkersState
import com.solrolio.enums.project.ProjectType
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

fun ProjectMapOverlay.circleOptionsSequence(
    result: MapMarkersState,
    chunkSize: Int
): Sequence<List<CircleOptions>> = sequence {
    // chunked needs chunkSize above zero or it throws; for example, 45 markers with chunkSize 20
    // give batches of 20, 20 and 5, and empty marker data yields no batch at all.
    result.markerData
        .chunked(chunkSize)
        .forEach { piece ->
            val options = piece.map { markerData ->
                CircleOptions()
                    .center(LatLng(markerData.latitude, markerData.longitude))
                    .radius(markerData.radius) // Use radius from markerData
                    .strokeWidth(8f)
                    .apply {
                        // The stroke uses the bright shade of the type's hue; the fill below uses
                        // the light shade of the same hue.
                        strokeColor(
                            when (markerData.projectType) {
                                ProjectType.SUPPLIER -> ContextCompat.getColor(geofenceColorProvider.context, R.color.brightOrange)
                                ProjectType.HEAD_OFFICE -> ContextCompat.getColor(geofenceColorProvider.context, R.color.brightGreen)
                                ProjectType.REGULAR -> ContextCompat.getColor(geofenceColorProvider.context, R.color.brightBlue)
                            }
                        )
                        // Both when expressions must cover every ProjectType, so a new type needs
                        // a branch here and in the stroke above.
                        fillColor(
                            when (markerData.projectType) {
                                ProjectType.SUPPLIER -> ContextCompat.getColor(geofenceColorProvider.context, R.color.lightOrange)
                                ProjectType.HEAD_OFFICE -> ContextCompat.getColor(geofenceColorProvider.context, R.color.lightGreen)
                                ProjectType.REGULAR -> ContextCompat.getColor(geofenceColorProvider.context, R.color.lightBlue)
                            }
                        )
                    }
            }

            // Suspends the sequence here until the consumer asks for the next batch.
            yield(options)
        }
}
