package yh

import com.solrolio.viewModel.dialog.clockInOut.AutoClockInOutDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

/**
 * The automatic clock-in/out sheet closes itself after a short delay, as the automatic punch
 * dialogs do (ClockInOutDialogViewModel).
 */
class AutoClockInOutInitCoroutine(
    private val viewModel: AutoClockInOutDialogViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(TimeUnit.SECONDS.toMillis(4))
        viewModel.dismiss()
    }
}
