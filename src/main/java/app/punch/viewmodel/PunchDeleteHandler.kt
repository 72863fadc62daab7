package app.punch.viewmodel

import com.solrolio.entity.punch.Punch

// Hands the punch to PunchEventDispatcher through the view model's runWhenOnline.
class PunchDeleteHandler(
    private val viewModel: EvsaRiaViewModel,
) : (Punch) -> Unit {
    override fun invoke(punch: Punch) {
        // The dispatcher is handed to runWhenOnline, not invoked here.
        viewModel.runWhenOnline(PunchEventDispatcher(viewModel, punch))
    }
}
