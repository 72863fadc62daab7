/*
 * Callable that takes a chosen travel-time entity and has the view model run a
 * TravelTimeAllocationUpdate only when the entity's type differs from the company's assigned
 * travel time.
 */
package com.solrolio.view.fragment.company

import com.solrolio.entity.travelTime.TravelTimeUiEntity
import app.company.settings.CompanySettingsViewModel
import app.company.settings.TravelTimeAllocationUpdate

class TravelTimeSelectionHandler(
    private val receiver: CompanySettingsViewModel
) : ((TravelTimeUiEntity) -> Unit) {
    override fun invoke(entity: TravelTimeUiEntity) {
        val selectedId = entity.type

        val company = receiver.company
        // When company is null, the update still runs unless the selected type is also null.
        if (company?.assignedTravelTime != selectedId)
            receiver.execute(
                TravelTimeAllocationUpdate(
                    receiver,
                    entity
                )
            )
    }
}
