package app.worklog.period

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioFrameBinding
import app.di.ContextInjectionDelegate
import app.core.DateTimeHelper
import java.time.LocalDate

class WorkLogPeriodViewHolder(
    val binding: RadioFrameBinding,
    val onWorkLogPeriodClicked: (LocalDate) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Resolved through ContextInjectionDelegate from the root view's context instead of being
     * passed in by the adapter.
     */
    val dateTimeUtils: DateTimeHelper by ContextInjectionDelegate(binding.root.context)

}
