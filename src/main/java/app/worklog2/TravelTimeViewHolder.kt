/*
 * Row holder for a travel-time status row. It exposes its binding and edit listener to
 * TravelTimeEditHandler and formats durations through DurationFormatter with a context-built
 * DateTimeHelper.
 */
package app.worklog2

import androidx.recyclerview.widget.RecyclerView
import app.binding.StatusRowBinding
import app.timeline.EditSingleTravelTimeListener
import app.core.DateTimeHelper
import app.util.DateTimeUtilsDelegate
import durationformat.DurationFormatter

class TravelTimeViewHolder(
    val binding: StatusRowBinding,
    val onEditClicked: EditSingleTravelTimeListener
) : RecyclerView.ViewHolder(binding.root), DurationFormatter{
    private val dateTimeUtils by DateTimeUtilsDelegate(binding.root.context)

    /**
     * Satisfies DurationFormatter's timeSource with the DateTimeHelper delegate built from this
     * row's context.
     */
    override val timeSource: DateTimeHelper
        get() = dateTimeUtils

}
