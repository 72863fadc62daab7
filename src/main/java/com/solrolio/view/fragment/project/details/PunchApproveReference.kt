/*
 * Approve callback for a punch: each call launches PunchUserLambda on that punch in the view
 * model's scope, without the runWhenOnline gate that submit uses.
 */
package com.solrolio.view.fragment.project.details

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.punch.Punch
import kotlinx.coroutines.launch
import app.timeclock.ClockInOutViewModel
import app.timeclock.PunchUserLambda

class PunchApproveReference(
    private val viewModel: ClockInOutViewModel,
) : Function1<Punch, Unit> {

    override fun invoke(punch: Punch) {
        // Being tied to viewModelScope, the work is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(block = PunchUserLambda(viewModel, punch))
    }
}
