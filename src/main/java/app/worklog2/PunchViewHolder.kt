/*
 * Row holder for a punch time. It keeps its binding and onEditPunchInClicked listener for click
 * handlers, and implements DurationFormatter with a time source derived from the row's context.
 */
package app.worklog2

import androidx.recyclerview.widget.RecyclerView
import app.binding.PunchTimeBinding
import app.core.DateTimeHelper
import app.util.DateTimeUtilsDelegate
import durationformat.DurationFormatter
import app.timeline.EditPunchInListener

class PunchViewHolder(
    val binding: PunchTimeBinding,
    onPunchInClicked: (Any) -> Unit,
    val onEditPunchInClicked: EditPunchInListener,
    onDeletePunchInClicked: (Any) -> Unit
) : RecyclerView.ViewHolder(binding.root), DurationFormatter{
    /**
     * DateTimeUtilsDelegate creates the helper from binding.root.context, so the holder needs no
     * extra constructor argument.
     */
    private val dateTimeUtils by DateTimeUtilsDelegate(binding.root.context)

    /**
     * Backs DurationFormatter's timeSource with the context-bound DateTimeHelper.
     */
    override val timeSource: DateTimeHelper
        get() = dateTimeUtils

}
