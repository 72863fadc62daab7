/*
 * Holds the bound views of one pay-period row and the callback that receives a clicked period's
 * start date.
 */
package app.worklog.period

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioFrameBinding
import app.util.DateTimeUtilsDelegate
import app.core.DateTimeHelper

class WorkLogPeriodViewHolder(
    val binding: RadioFrameBinding,
    val onWorkLogPeriodClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Delegated to DateTimeUtilsDelegate, which is built from the row view's context.
     */
    val dateTimeHelper: DateTimeHelper by DateTimeUtilsDelegate(binding.root.context)

}
