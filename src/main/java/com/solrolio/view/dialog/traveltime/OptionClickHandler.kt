/*
 * Click callback that turns a tapped option into the dialog's result through the list view model.
 */
package com.solrolio.view.dialog.traveltime

import app.traveltime.TravelTimeListViewModel
import androidx.core.os.bundleOf
import com.solrolio.entity.travelTime.TravelTimeUiEntity

// Posts the clicked option's allocation type as the dialog result.
internal class OptionClickHandler(
  private val viewModel: TravelTimeListViewModel
) : (TravelTimeUiEntity) -> Unit {

  override fun invoke(entity: TravelTimeUiEntity) {
    with(viewModel) {
      postResult(
        bundleOf("key.travel.time.allocation.type" to entity.type),
        "result.travel.time.allocation.type.selected"
      )
      // Follows postResult, so the event is raised after the result has been handed over.
      notifyEvent()
    }
  }
}
