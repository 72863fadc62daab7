/*
 * Callback object that forwards each resolved GeoAddress to applyGeocodingResult.
 */
package app.project.editor

import geocoding.GeoAddress

internal class OnAddressResolved(private val viewModel: AddProjectViewModel) : (GeoAddress) -> Unit {
    override fun invoke(address: GeoAddress) {
        viewModel.applyGeocodingResult(address)
    }
}
