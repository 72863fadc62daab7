/*
 * Passes a call event's string to the view's current onEmployeeCallClicked.
 */
package com.solrolio.view.customView.crewListView

class EmployeeCallRelay(val view: CrewListItemView) : (String) -> Unit {
    override fun invoke(p1: String) = view.onEmployeeCallClicked(p1)
}
