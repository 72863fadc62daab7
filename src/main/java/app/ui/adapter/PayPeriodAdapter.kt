/*
 * Lists PayPeriodRange items as radio rows in a RecyclerView, diffed by
 * PayPeriodRangeDiffCallback. Each holder gets the click callback when it is created. Binding then
 * sets the row's label, its checked state and a single-click handler built from that holder and
 * item.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioFrameBinding
import worklog2.PayPeriodRangeDiffCallback
import app.ui.setOnSingleClick
import app.worklog.period.PeriodClickLambda
import app.worklog.period.WorkLogPeriodViewHolder
import com.solrolio.entity.workLog.PayPeriodRange

class PayPeriodAdapter(onWorkLogPeriodClicked: (String) -> Unit) :
    ListAdapter<PayPeriodRange,
            RecyclerView.ViewHolder>(
        PayPeriodRangeDiffCallback()
    ) {
    val onPeriodClicked = onWorkLogPeriodClicked

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RadioFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder made here is a WorkLogPeriodViewHolder, which the unchecked cast in
        // onBindViewHolder depends on.
        return WorkLogPeriodViewHolder(binding, onPeriodClicked)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val curItem = getItem(position)
        val periodHolder = holder as WorkLogPeriodViewHolder
        val binding = periodHolder.binding
        val radioButton = binding.radioButton
        val dateTimeHelper = periodHolder.dateTimeHelper

        // Shows the period as "start - end" in the display date format
        radioButton.text = radioButton.context.getString(
            2132018748,
            dateTimeHelper.toDisplayDate(curItem.startDate),
            dateTimeHelper.toDisplayDate(curItem.endDate)
        )
        // This is set on every bind, so a recycled row never keeps the check of the item it showed
        // before.
        radioButton.isChecked = curItem.isSelected
        // The listener is replaced on each bind so that it captures the current item and not one
        // from an earlier use of the row.
        binding.root.setOnSingleClick(PeriodClickLambda(periodHolder, curItem))
    }
}
