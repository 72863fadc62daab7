package app.media.capture

import app.clockin5.LocationUpdateHandler
import androidx.activity.result.ActivityResultCallback
import com.solrolio.view.fragment.clockIn.clockInMap.OnMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import java.io.File

/**
 * Shared callback that handles map clicks for an [OnMapFragment] and
 * files delivered to an [ImagePickerController].
 */
class MapClickAdapter(
    private val onMapFragment: Any) : GoogleMap.OnMapClickListener, ActivityResultCallback<File?> {

    /**
     * A null result is ignored. Anything else must be a File, and onMapFragment must be an
     * ImagePickerController, or the cast throws.
     */
    override fun onActivityResult(file: File?) {
        if (file != null) {
            (onMapFragment as ImagePickerController).deliverImages(listOf(file as File))
        }
    }

    /**
     * Handles a click on the map. While the view model is selecting a location,
     * the clicked coordinates are passed to it; otherwise a location update is started.
     *
     * @param latLng The latitude and longitude coordinates of the map click.
     */
    override fun onMapClick(latLng: LatLng) {
        // onMapFragment is typed Any, so a holder that is not an OnMapFragment throws
        // ClassCastException on any map click.
        val viewModel = (onMapFragment as OnMapFragment).clockInViewModel
        if (viewModel.isSelectingLocation()) {
            val latitude = latLng.latitude
            val longitude = latLng.longitude
            viewModel.updateProjectLocation(latitude, longitude)
        } else {
            // The handler receives null as its second argument.
            viewModel.withCurrentLocation { location -> LocationUpdateHandler(viewModel).handle(location) }
        }
    }
}
