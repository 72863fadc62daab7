/*
 * Submit callback for a punch: wraps it in PunchEventLambda and hands that to runWhenOnline
 * instead of launching it directly, as the approve and reject actions do.
 */
package com.solrolio.view.fragment.project.details

import com.solrolio.entity.punch.Punch
import app.timeclock.ClockInOutViewModel
import app.timeclock.PunchEventLambda

class PunchSubmitAction(
    private val viewModel: ClockInOutViewModel,
) : Function1<Punch, Unit> {

    override fun invoke(punch: Punch) {
        viewModel.runWhenOnline(PunchEventLambda(viewModel, punch))
    }
}
