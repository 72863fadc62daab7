/*
 * Passes one fixed latitude and longitude pair to the view model as the selected location whenever
 * it is invoked.
 */
package app.project.editor

import com.google.android.gms.maps.model.LatLng

class DefaultLocationSetter(private val viewModel: AddProjectViewModel) : Function0<Unit> {
    override fun invoke() {
        val cleanLocation = LatLng(37.4219983, -122.084)
        viewModel.onLocationSelected(cleanLocation.latitude, cleanLocation.longitude)
    }
}
