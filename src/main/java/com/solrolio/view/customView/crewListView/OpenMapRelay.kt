/*
 * Passes a punch to the view's current onOpenMapClicked callback.
 */
package com.solrolio.view.customView.crewListView

import com.solrolio.entity.punch.Punch

class OpenMapRelay(val view: CrewListItemView) : (Punch) -> Unit {
    override fun invoke(p1: Punch) = view.onOpenMapClicked(p1)
}
