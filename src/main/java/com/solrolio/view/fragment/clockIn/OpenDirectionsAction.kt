/*
 * Passes a new OpenDirectionsLambda to runWhenOnline; unlike the other actions, it logs no
 * analytics event.
 */
package com.solrolio.view.fragment.clockIn

import app.clockin5.ClockInMainViewModel
import app.clockin5.OpenDirectionsLambda

internal class OpenDirectionsAction(
	private val viewModel: ClockInMainViewModel
) : () -> Unit {

	override fun invoke() {
		viewModel.runWhenOnline(OpenDirectionsLambda(viewModel))
	}
}
