package app.worklog2

import androidx.recyclerview.widget.RecyclerView
import app.binding.StatusRowBinding
import app.core.DateTimeHelper
import durationformat.DurationFormatter

/**
 * onEditClicked is public because TravelTimeSelectHandler invokes it from outside the holder.
 */
class EditableEntryViewHolder(
    private val binding: StatusRowBinding,
    val onEditClicked: CrewRepository
) : RecyclerView.ViewHolder(binding.root), DurationFormatter{
    private val dateTimeUtils by DateTimeHelper(binding.root.context)

    override val timeSource: DateTimeHelper
        get() = dateTimeUtils

}
