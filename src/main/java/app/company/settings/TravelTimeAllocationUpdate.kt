/*
 * Turns one travel-time choice into a callable that sends only that allocation type as a company
 * update, without reloading the user.
 */
package app.company.settings

import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.travelTime.TravelTimeUiEntity

class TravelTimeAllocationUpdate(
    private val outer: CompanySettingsViewModel,
    private val entity: TravelTimeUiEntity
) : () -> Unit {
    override fun invoke() {
        val request = UpdateCompanyRequest(assignedTravelTime = entity.type)
        outer.updateCompany(request, reloadUser = false)
    }
}
