/*
 * Passes a removed user to the view's current onEmployeeRemoved callback.
 */
package com.solrolio.view.customView.crewListView

import com.solrolio.entity.user.User

class EmployeeRemovedRelay(val view: CrewListItemView) : (User) -> Unit {
    override fun invoke(p1: User) = view.onEmployeeRemoved(p1)
}
