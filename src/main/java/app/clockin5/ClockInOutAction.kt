/*
 * Packages a clock-in or clock-out as a suspend block taking a coroutine scope, ready to hand to a
 * launch call.
 */
package app.clockin5

import com.solrolio.entity.project.Project
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import kotlinx.coroutines.CoroutineScope

// Clocks in when isClockIn is set, otherwise clocks out
class ClockInOutAction(
    private val isClockIn: Boolean,
    private val viewModel: ClockInMainViewModel,
    private val request: ClockInOutRequest,
    private val project: Project
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument goes unused; both branches pass identical arguments.
        if (isClockIn) viewModel.clockIn(request, project)
        else viewModel.clockOut(request, project)

        return Unit
    }
}
