/*
 * Handles one picked value in one of two ways, chosen by kind. Kind 0 treats the value as epoch
 * milliseconds from a date range dialog, formats it and stores it as the end date in the dialog's
 * view model. Any other kind treats the value as a string resource id and shows it as a message on
 * a PhotoListViewModel.
 */
package norlenix

import com.solrolio.viewModel.photos.PhotoListViewModel
import com.solrolio.view.dialog.project.DateRangeFilterDialog
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.Lambda

class DispatchLambda(
    @JvmField
    val kind: Int,
    @JvmField
    val target: Any
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(thisObj: Any?) {
        when (kind) {
            0 -> {
                // thisObj must be a Long; a null or any other value throws at this cast.
                val time: Long = thisObj as Long
                val viewModel = (target as DateRangeFilterDialog).viewModel

                val calendar: Calendar = java.util.Calendar.getInstance()
                calendar.setTimeZone(TimeZone.getTimeZone(ZoneId.of("UTC")))
                calendar.setTimeInMillis(time)
                val date = calendar.getTime()

                viewModel.endDate.k(viewModel.dateTimeUtils.formatShortTime(date))
                viewModel.selectedEndMillis = time
                viewModel.isEndPickerOpen.k(true)
                // Both picker-open flags are set to true, not only the end one.
                viewModel.isStartPickerOpen.k(true)
            }

            else -> {
                // If kind and target do not match, these casts throw ClassCastException.
                val resId = (thisObj as Number).toInt()
                (target as PhotoListViewModel).showMessageResId(resId)
            }
        }
    }
}
