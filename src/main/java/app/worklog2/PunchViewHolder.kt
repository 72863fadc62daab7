package app.worklog2

import androidx.recyclerview.widget.RecyclerView
import app.binding.PunchTimeBinding
import app.core.DateTimeHelper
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
    private val dateTimeUtils by DateTimeHelper(binding.root.context)

    /**
     * Backs DurationFormatter's timeSource with the context-bound DateTimeHelper.
     */
    override val timeSource: DateTimeHelper
        get() = dateTimeUtils

}
