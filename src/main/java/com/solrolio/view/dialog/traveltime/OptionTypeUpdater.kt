package com.solrolio.view.dialog.traveltime

import app.traveltime.TravelTimeDetailViewModel
import com.solrolio.entity.travelTime.TravelTimeUiEntity

// Stores the clicked option's allocation type unless it is already the current one.
internal class OptionTypeUpdater(
  private val viewModel: TravelTimeDetailViewModel
) : (TravelTimeUiEntity) -> Unit {

  override fun invoke(entity: TravelTimeUiEntity) =
    with(viewModel.allocationType) {
      // Assigning only on change keeps observers from being notified again with an unchanged type.
      if (value != entity.type) value = entity.type
    }
}
