/*
 * Row holder for a day without work entries; it exposes its binding and both listeners to the
 * handler classes that act on this row.
 */
package app.worklog2

import androidx.recyclerview.widget.RecyclerView
import com.solrolio.databinding.ItemWorkLogEmptyDayBinding
import app.timeline.EmptyWorkDayListener
import app.timeline.NoPunchInReasonListener
import androidx.core.content.ContextCompat
import com.solrolio.R
import app.core.DateTimeHelper
import app.util.DateTimeUtilsDelegate

class EmptyWorkDayViewHolder(
    val binding: ItemWorkLogEmptyDayBinding,
    val onEmptyWorkDayClicked: EmptyWorkDayListener,
    val onNoPunchInReasonClicked: NoPunchInReasonListener
) : RecyclerView.ViewHolder(binding.root){
    val dateTimeUtils by DateTimeUtilsDelegate(binding.root.context)
    /**
     * Both colours are resolved once from the row's context at construction, so binding can switch
     * between them without repeated resource lookups.
     */
    val activeColor = ContextCompat.getColor(binding.root.context, R.color.colorActionBackground)
    val inactiveColor = ContextCompat.getColor(binding.root.context, R.color.disabledColorActionBackground)
}
