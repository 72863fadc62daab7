/*
 * Runs as a suspend block that asks the company repository to switch on one named company setting.
 * On success it stores the returned company and hands the view model a location copied from the
 * active geofence. On failure it passes the error to the view model's handler.
 */
package app.clockin5

import app.sync2.UpdateCompanyToggleLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.request.UpdateCompanyToggleRequest
import kotlinx.coroutines.CoroutineScope

// Turns on the company's project overlap toggle, saves the returned company and updates
// the location from the active geofence
class CompanyToggleUpdate(
    private val viewModel: ClockInMainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val updateCompanyToggleRequest = UpdateCompanyToggleRequest(
            isEnableToggle = true,
            settDisplayName = "isProjectsOverlapAllowed",
        )

        // apiCall receives both the repository and a lambda bound to that same repository and the
        // request.
        val responseTriple = viewModel.companyRepository.apiCall(
            call = UpdateCompanyToggleLambda(
                companyRepository = viewModel.companyRepository,
                updateCompanyToggleRequest = updateCompanyToggleRequest,
            )
        )

        when (responseTriple) {
            is DataSourceResult.Success -> {
                // Null safety: if data or data.company are null
                // then return
                val data = responseTriple.data ?: return Unit
                val company = data.company ?: return Unit

                // The company is saved before the geofence check, so it persists even when no
                // active geofence is set.
                viewModel.appPreferences.saveCompany(company)

                // Null safety: if geofenceState.activeGeofenceData LiveData value is null then return
                val latLng = viewModel.geofenceState.activeGeofenceData.getValue() ?: return Unit

                // Fields map one to one, except that the geofence's lon becomes the location's
                // lng.
                val location = Location(
                    lat = latLng.lat,
                    lng = latLng.lon,
                    stateProvince = latLng.stateProvince,
                    city = latLng.city,
                    address = latLng.address,
                    radius = latLng.radius,
                )

                viewModel.updateLocation(location)
                viewModel.hideLoading()
            }

            is DataSourceResult.Error -> {
                viewModel.handleError(responseTriple.dataSourceError)
            }
        }

        return Unit
    }
}
