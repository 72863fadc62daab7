package com.solrolio.view.fragment.project.details

import com.solrolio.entity.punch.Punch
import app.timeclock.ClockInOutViewModel
import app.timeclock.EditEvsaRiaLambda

class PunchDeleteAction(
    private val viewModel: ClockInOutViewModel,
) : Function1<Punch, Unit> {

    override fun invoke(punch: Punch) {
        // Deletion goes through EditEvsaRiaLambda, gated by runWhenOnline like submit.
        viewModel.runWhenOnline(EditEvsaRiaLambda(viewModel, punch))
    }
}
