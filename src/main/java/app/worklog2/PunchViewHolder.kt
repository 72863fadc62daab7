package app.worklog2

import androidx.recyclerview.widget.RecyclerView
import app.binding.PunchTimeBinding
import app.core.DateTimeHelper
import datetime.DateTimeUtils
import durationformat.DurationFormatter
import punch.EditPunchInListener

/**
 * onEditPunchInClicked is public because PunchClickHandler reads it from the holder.
 */
class PunchViewHolder(
    private val binding: PunchTimeBinding,
    onPunchInClicked: PunchInClick,
    val onEditPunchInClicked: EditPunchInListener,
    onDeletePunchInClicked: DeletePunchInClick
) : RecyclerView.ViewHolder(binding.root), DurationFormatter{
    private val dateTimeUtils by DateTimeUtils(binding.root.context)

    /**
     * Backs DurationFormatter's timeSource with the context-bound DateTimeUtils.
     */
    override val timeSource: DateTimeHelper
        get() = dateTimeUtils

}
