/*
 * Lazily builds batches of at most chunkSize marker options from the state's marker data. Each
 * option is paired with its project id, so addMarkers can tag the created marker and index it in
 * markersById. The icon depends on the project type and on whether the id matches selectedProject
 * at the moment the batch is built.
 */
package app.map.markers

import com.solrolio.entity.map.markers.MapMarkersState
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

fun ProjectMapOverlay.markerOptionsSequence(
    result: MapMarkersState,
    chunkSize: Int
): Sequence<List<Pair<MarkerOptions, String>>> = sequence {
    result.markerData
        .chunked(chunkSize)
        .forEach { piece ->
            val options = piece.map { markerData ->
                (MarkerOptions()
                    .position(LatLng(markerData.latitude, markerData.longitude))
                    .title(markerData.title)
                    .icon(
                        getBitmapForProjectType(
                            markerData.projectType,
                            markerData.id == selectedProject?._id
                        )
                    )) to markerData.id
            }

            yield(options)
        }
}
