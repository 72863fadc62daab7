/*
 * Row holder for an editable header. It keeps its binding and edit listener public for click
 * handlers, and supplies DurationFormatter's timeSource from a DateTimeHelper that
 * DateTimeUtilsDelegate builds on the row's context.
 */
package app.worklog2

import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailHeaderBinding
import app.timeline.EditSingleTravelTimeListener
import app.core.DateTimeHelper
import app.util.DateTimeUtilsDelegate
import durationformat.DurationFormatter

class EditableEntryViewHolder(
    val binding: DetailHeaderBinding,
    val onEditClicked: EditSingleTravelTimeListener
) : RecyclerView.ViewHolder(binding.root), DurationFormatter{
    private val dateTimeUtils by DateTimeUtilsDelegate(binding.root.context)

    override val timeSource: DateTimeHelper
        get() = dateTimeUtils

}
