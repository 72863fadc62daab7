/*
 * Lets the user pick an unpaid break length from the minute values in BreakTimeUnitMappings. The
 * break arrives in saved state, and init sets the picker range to 0..7 and the formatter. It then
 * preselects the index whose minutes match the break. setValue turns a picker index into an edited
 * copy held in selectedValue.
 */
package app.timeclock.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.core.DateTimeHelper
import app.core.MinutesFormatter
import app.logging.BreakTimeUnitMappings
import app.onboarding3.EventViewModel
import app.ui.unboxLongOrZero
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import com.shawnlin.numberpicker.NumberPicker
import java.util.concurrent.TimeUnit

class UnpaidBreakViewModel(
    savedStateHandle: SavedStateHandle,
    dateTimeUtils: DateTimeHelper
) : EventViewModel() {

    val maxValue = MutableLiveData<Int?>()
    val minValue = MutableLiveData<Int?>()
    val formatter = MutableLiveData<NumberPicker.Formatter?>()
    val unpaidBreak: UnpaidBreak
    val minutes: IntArray
    val selectedIndex = MutableLiveData<Int?>()

    /** The break as the picker now sets it; save and delete send it back to the work log. */
    var selectedValue: UnpaidBreak? = null

    init {
        unpaidBreak = savedStateHandle.get<UnpaidBreak>("unpaidBreak")
            ?: throw IllegalArgumentException("Required argument \"unpaidBreak\" is missing")
        minutes = BreakTimeUnitMappings.minutes
        minValue.setValue(0)
        maxValue.setValue(7)
        formatter.setValue(MinutesFormatter(minutes, dateTimeUtils))
        // The loop reads eight entries, matching the 0..7 range. A break of 900 seconds becomes 15
        // minutes, and so does 930, because toMinutes truncates. If no entry matches,
        // selectedIndex stays unset.
        for (i in 0 until 8) {
            if (minutes[i] == TimeUnit.SECONDS
                .toMinutes(unpaidBreak.unpaidBreakSec.unboxLongOrZero()).toInt()
            ) {
                // indexOf returns the first index holding that value, which equals i unless the
                // list repeats a value.
                selectedIndex.setValue(minutes.indexOf(minutes[i]))
            }
        }
    }

    /** The picker moved to [index] of [minutes]: the selected break takes that many minutes. */
    fun setValue(index: Int) {
        // If the entry at index holds 30, unpaidBreakSec becomes 1800; copy keeps every other
        // field of the original break.
        selectedValue = unpaidBreak.copy(unpaidBreakSec = TimeUnit.MINUTES.toSeconds(minutes[index].toLong()))
    }
}
