/*
 * Passes a clicked user to the view's current onEmployeeClicked callback.
 */
package com.solrolio.view.customView.crewListView

import com.solrolio.entity.user.User

class EmployeeClickedRelay(val view: CrewListItemView) : (User) -> Unit {
    override fun invoke(p1: User) = view.onEmployeeClicked(p1)
}
