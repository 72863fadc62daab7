package com.solrolio.view.fragment.addEditProject

import com.solrolio.entity.location.Location
import viewmodel.BaseProjectScreenViewModel

// Stores a newly picked location on the view model and refreshes its address
class LocationChangeHandler(private val receiver: BaseProjectScreenViewModel) :
    (Location) -> Unit {
    override fun invoke(location: Location) {
        // The location is recorded before the address text is refreshed from it.
        receiver.lastLocation = location
        receiver.updateAddressText(location)
    }
}
