/*
 * Tells a RecyclerView diff which pay-period ranges are the same row and whether a row needs
 * rebinding. Identity is the start date alone, while content also compares the end date and the
 * selection flag.
 */
package worklog2

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.workLog.PayPeriodRange

class PayPeriodRangeDiffCallback : DiffUtil.ItemCallback<PayPeriodRange>() {
    override fun areItemsTheSame(
        oldItem: PayPeriodRange,
        newItem: PayPeriodRange
    ) = oldItem.startDate == newItem.startDate

    override fun areContentsTheSame(
        oldItem: PayPeriodRange,
        newItem: PayPeriodRange
    ) = oldItem.startDate == newItem.startDate &&
            oldItem.endDate == newItem.endDate &&
            oldItem.isSelected == newItem.isSelected
}
