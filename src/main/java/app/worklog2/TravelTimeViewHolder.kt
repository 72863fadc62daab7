package app.worklog2

import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailHeaderBinding
import app.core.DateTimeHelper
import durationformat.DurationFormatter

class TravelTimeViewHolder(
    private val binding: DetailHeaderBinding,
    val onEditClicked: CrewRepository
) : RecyclerView.ViewHolder(binding.root), DurationFormatter{
    private val dateTimeUtils by DateTimeHelper(binding.root.context)

    /**
     * Satisfies DurationFormatter's timeSource with the DateTimeHelper delegate built from this
     * row's context.
     */
    override val timeSource: DateTimeHelper
        get() = dateTimeUtils

}
