/*
 * Builds a HomeToTimeOffReasonAction from the mode, date and reasons in ReasonArgs and passes it
 * to DashboardViewModel.navigateTo.
 */
package com.solrolio.view.fragment.workLog

import app.home.DashboardViewModel
import app.navigation.actions2.HomeToTimeOffReasonAction

import com.solrolio.entity.args.ReasonArgs

class ReasonArgsForwarder(
    private val viewModel: DashboardViewModel
) : (ReasonArgs) -> Unit {
    override fun invoke(args: ReasonArgs) {
        // The action takes the reasons as an array, so the list is converted with toTypedArray.
        viewModel.navigateTo(
            HomeToTimeOffReasonAction(
                args.mode,
                args.date,
                args.reasonList.toTypedArray()
            )
        )
    }
}
