package app.worklog2

import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailHeaderBinding
import app.core.DateTimeHelper
import datetime.DateTimeUtils
import durationformat.DurationFormatter

class TravelTimeViewHolder(
    private val binding: DetailHeaderBinding,
    val onEditClicked: CrewRepository
) : RecyclerView.ViewHolder(binding.root), DurationFormatter{
    private val dateTimeUtils by DateTimeUtils(binding.root.context)

    /**
     * Satisfies DurationFormatter's timeSource with the DateTimeUtils delegate built from this
     * row's context.
     */
    override val timeSource: DateTimeHelper
        get() = dateTimeUtils

}
