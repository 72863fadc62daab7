/*
 * Passes a text event's string to the view's current onEmployeeTextClicked.
 */
package com.solrolio.view.customView.crewListView

class EmployeeTextRelay(val view: CrewListItemView) : (String) -> Unit {
    override fun invoke(p1: String) = view.onEmployeeTextClicked(p1)
}
