/*
 * Launches PunchUserLambda for the punch in viewModelScope, exactly as PunchApproveReference does,
 * so approve and reject run the same code path here.
 */
package com.solrolio.view.fragment.project.details

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.punch.Punch
import kotlinx.coroutines.launch
import app.timeclock.ClockInOutViewModel
import app.timeclock.PunchUserLambda

class PunchRejectReference(
    private val viewModel: ClockInOutViewModel,
) : Function1<Punch, Unit> {

    override fun invoke(punch: Punch) {
        viewModel.viewModelScope.launch(block = PunchUserLambda(viewModel, punch))
    }
}
