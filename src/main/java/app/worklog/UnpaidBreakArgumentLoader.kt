/*
 * Reads an unpaid break from the bundle under "unpaid_break". If one is present, it publishes it
 * as the break to delete, 500 ms later, on the view model's scope.
 */
package app.worklog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnpaidBreakArgumentLoader(
    private val bundle: Bundle,
    private val viewModel: WorkLogViewModel
): Function0<Unit> {
    override fun invoke(): Unit {
        // API 33 and later use the typed getParcelable; older versions cast the value, so a value
        // that is not an UnpaidBreak gives null.
        val unpaid =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("unpaid_break", UnpaidBreak::class.java)
            } else {
                bundle.getParcelable<Parcelable>("unpaid_break") as? UnpaidBreak
            }
        if (unpaid != null) {
            viewModel.viewModelScope.launch {
                delay(500)
                viewModel.unpaidBreakToDelete.value = unpaid
            }
        }
    }
}
