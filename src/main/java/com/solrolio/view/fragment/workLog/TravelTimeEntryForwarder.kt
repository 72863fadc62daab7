/*
 * Takes a travel-time timeline entry and asks DashboardViewModel to navigate with an
 * assign-travel-time dialog action that carries that same entry.
 */
package com.solrolio.view.fragment.workLog

import app.home.DashboardViewModel
import app.navigation.actions2.ActionHomeHostFragmentToAssignTravelTimeDialog

import com.solrolio.entity.workLog.TimelineEntry

class TravelTimeEntryForwarder(
    private val viewModel: DashboardViewModel
) : (TimelineEntry.TravelTimeEntry) -> Unit {
    override fun invoke(entry: TimelineEntry.TravelTimeEntry) {
        viewModel.navigateTo(ActionHomeHostFragmentToAssignTravelTimeDialog(entry))
    }
}
