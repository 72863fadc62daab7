/*
 * Works like DispatchLambda, except that kind 0 stores the picked epoch milliseconds and their
 * formatted text as the start date in the date range dialog's view model. Any other kind shows the
 * value as a message resource id on a PhotoListViewModel.
 */
package norlenix

import com.solrolio.viewModel.photos.PhotoListViewModel
import com.solrolio.view.dialog.project.DateRangeFilterDialog
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.Lambda

class EndDateLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(thisObj: Any?) {
        when (kind) {
            0 -> {
                // thisObj must be a Long; a null or any other value throws at this cast.
                val time: Long = (thisObj as Long)
                val viewModel = (target as DateRangeFilterDialog).viewModel

                val calendar: Calendar = java.util.Calendar.getInstance()
                calendar.setTimeZone(TimeZone.getTimeZone(ZoneId.of("UTC")))
                calendar.setTimeInMillis(time)
                val date = calendar.getTime()

                viewModel.startDate.k(viewModel.dateTimeUtils.formatShortTime(date))
                viewModel.selectedStartMillis = time
                viewModel.isStartPickerOpen.k(true)
                // Both picker-open flags are set to true, not only the start one.
                viewModel.isEndPickerOpen.k(true)
            }
            else -> {
                // If kind and target do not match, these casts throw ClassCastException.
                val resId: Int = (thisObj as Number).toInt()
                (target as PhotoListViewModel).showMessageResId(resId)
            }
        }
    }

}
