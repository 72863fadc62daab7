package app.worklog

import com.solrolio.entity.timeOffReason.TimeOffReason
import me.ibrahimsn.lib.internal.ui.CountryPickerBottomSheet
import app.countrypicker.Country

class ReasonOrPickerDismissCallback(
    private val kind: Int,
    private val target: Any
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        // Kind 0 expects a date and reason pair and a WorkLogViewModel; any other kind expects a
        // Country and the picker sheet, which is dismissed.
        when (kind) {
            0 -> {
                val pair = p1 as Pair<String, TimeOffReason>
                val (date, tor) = pair
                val vm = target as WorkLogViewModel
                vm.withWorkLogForDate(date) {
                    vm.addTimeOffReason(it, tor)
                }
            }
            else -> {
                p1 as Country
                (target as CountryPickerBottomSheet).dismiss()
            }
        }
    }
}
