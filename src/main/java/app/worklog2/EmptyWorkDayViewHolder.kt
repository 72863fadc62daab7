package app.worklog2

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardFormBinding
import com.solrolio.R
import compat.ColorCompat
import app.core.DateTimeHelper

/**
 * Both callbacks are public because the EmptyDayReason handlers invoke them from outside.
 */
class EmptyWorkDayViewHolder(
    val binding: CardFormBinding,
    val onEmptyWorkDayClicked: EmptyWorkDayClick,
    val onNoPunchInReasonClicked: NoPunchInReasonClick
) : RecyclerView.ViewHolder(binding.root){
    private val dateTimeUtils by DateTimeHelper(binding.root.context)
    /**
     * Resolved once, when the holder is constructed.
     */
    private val activeColor = ColorCompat.getColor(binding.root.context, R.color.colorActionBackground)
    private val inactiveColor = ColorCompat.getColor(binding.root.context, R.color.disabledColorActionBackground)
}
