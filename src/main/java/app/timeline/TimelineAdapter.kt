/*
 * Shows a timeline of punch entries and travel-time entries in a RecyclerView list.
 * getItemViewType picks one of three view types from the entry's kind and from whether its travel
 * time has a project. onCreateViewHolder turns that type into a holder with a matching layout
 * binding and the constructor callbacks. onBindViewHolder then dispatches on the holder's class to
 * fill in text, durations and click handlers. The travelTimeEditable flag is shared by both
 * travel-time branches, and ListAdapter with TimelineDiffCallback works out row changes when a new
 * list is submitted.
 */
package app.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailHeaderBinding
import app.binding.PunchTimeBinding
import app.binding.StatusRowBinding
import app.ui.setOnSingleClick
import app.ui.setTextOrHide
import app.ui.unboxLongOrZero
import app.worklog.diff.TimelineDiffCallback
import app.worklog2.EditableEntryViewHolder
import app.worklog2.PunchClickHandler
import app.worklog2.PunchViewHolder
import app.worklog2.TravelTimeEditHandler
import app.worklog2.TravelTimeEditLambda
import app.worklog2.TravelTimeSelectHandler
import app.worklog2.TravelTimeViewHolder
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.travelTime.TravelTime
import com.solrolio.entity.workLog.TimelineEntry
import java.util.concurrent.TimeUnit

class TimelineAdapter(
    private val onPunchInClicked: (Any) -> Unit,
    private val onEditPunchInClicked: EditPunchInListener,
    private val onDeletePunchInClicked: (Any) -> Unit,
    private val onTravelTimeEditClick: EditSingleTravelTimeListener
) : ListAdapter<TimelineEntry, RecyclerView.ViewHolder>(TimelineDiffCallback()) {

    /**
     * Read only inside onBindViewHolder, so changing it leaves rows already on screen with their
     * old click handler and icon until they are bound again.
     */
    var travelTimeEditable: Boolean = false

    private companion object {
        const val PUNCH_IN_OUT = 101
        const val TRAVEL_TIME_SPLIT_PUNCH = 201
        const val TRAVEL_TIME_SAME_PUNCH = 301
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A travel time with a null project maps to TRAVEL_TIME_SPLIT_PUNCH and one with a project
        // maps to TRAVEL_TIME_SAME_PUNCH; any other entry kind gets -1.
        return when (item) {
            is TimelineEntry.PunchEntry -> PUNCH_IN_OUT
            is TimelineEntry.TravelTimeEntry -> if(item.travelTime.project == null) TRAVEL_TIME_SPLIT_PUNCH else TRAVEL_TIME_SAME_PUNCH
            else -> -1
        }
    }

    /**
     * Passing straight to super makes RecyclerView call the two-argument overload, so payloads are
     * ignored and every partial update rebinds the whole row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PunchViewHolder -> {
                // The cast holds because a PunchViewHolder is created only for PUNCH_IN_OUT, which
                // only a PunchEntry yields.
                val item = getItem(position) as TimelineEntry.PunchEntry
                val punchEntry: Punch = item.punch
                val b = holder.binding

                b.titleText.text = punchEntry.project?.name

                // An active punch is measured up to the current time
                val end = if (punchEntry.isActive()) {
                    // The current time goes through the same formatDateTime and toMillis pair used
                    // for the stored timestamps, so start and end are converted the same way.
                    val nowIso = holder.timeSource.formatDateTime(System.currentTimeMillis())
                    holder.timeSource.toMillis(nowIso)
                } else {
                    holder.timeSource.toMillis(punchEntry.clockedOutAtUtc.orEmpty())
                }

                val start = holder.timeSource.toMillis(punchEntry.clockedInAtUtc.orEmpty())
                // For example, a clock-in at 09:00 and a clock-out at 17:30 give 30,600,000 ms,
                // which formatDuration then renders.
                val durationMs = end - start
                b.valueText.text = holder.formatDuration(durationMs)

                b.punchTimeView.dateTimeUtils = holder.timeSource
                b.punchTimeView.bindPunch(punchEntry, false, false)

                b.valueText.setOnSingleClick(PunchClickHandler(holder, item))
            }

            is TravelTimeViewHolder -> {
                val item = getItem(position) as TimelineEntry.TravelTimeEntry
                val attached: Boolean = travelTimeEditable
                val travelTime: TravelTime = item.travelTime
                val b = holder.binding

                // The stored duration is in seconds and is converted before formatting; 5400
                // seconds becomes 5,400,000 ms.
                b.thirdText.text = holder.formatDuration(TimeUnit.SECONDS.toMillis(travelTime.duration.unboxLongOrZero()))
                travelTime.prevPunchTime?.let { b.secondText.text = holder.timeSource.toLongDate(it) }
                travelTime.currPunchTime?.let { b.firstText.text = holder.timeSource.toLongDate(it) }

                b.thirdText.apply {
                    // Each bind sets both the click listener and the end drawable in either
                    // branch, so a recycled row never keeps the handler or icon from its previous
                    // mode.
                    if(attached){
                        setOnSingleClick(TravelTimeEditHandler(holder, item))
                        setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(holder.binding.root.context,
                            R.drawable.ic_duration),null)
                    } else if(!attached){
                        setOnClickListener(null)
                        setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                    }
                }
            }

            is EditableEntryViewHolder -> {
                // Same steps as the travel-time row above, except that the title shows the project
                // name and a click goes to TravelTimeSelectHandler instead of
                // TravelTimeEditHandler.
                val item = getItem(position) as TimelineEntry.TravelTimeEntry
                val attached: Boolean = travelTimeEditable
                val travelTime: TravelTime = item.travelTime
                val b = holder.binding

                b.thirdText.text = holder.formatDuration(TimeUnit.SECONDS.toMillis(travelTime.duration.unboxLongOrZero()))
                b.titleText.setTextOrHide(item.travelTime.project?.name)
                travelTime.prevPunchTime?.let { b.secondText.text = holder.timeSource.toLongDate(it) }
                travelTime.currPunchTime?.let { b.firstText.text = holder.timeSource.toLongDate(it) }

                b.thirdText.apply {
                    if(attached){
                        setOnSingleClick(TravelTimeSelectHandler(holder, item))
                        setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(holder.binding.root.context,
                            R.drawable.ic_duration),null)
                    } else if(!attached){
                        setOnClickListener(null)
                        setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TRAVEL_TIME_SPLIT_PUNCH has no branch of its own and is handled by the else branch, as
        // is -1.
        return when(viewType) {
            PUNCH_IN_OUT -> {
                PunchViewHolder(
                    PunchTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onPunchInClicked,
                    onEditPunchInClicked,
                    onDeletePunchInClicked
                )
            }
            TRAVEL_TIME_SAME_PUNCH -> {
                // Both travel-time holders receive the same onTravelTimeEditClick listener; only
                // their layouts and click handlers differ.
                EditableEntryViewHolder(DetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false), onTravelTimeEditClick)
            }
            else -> {
                TravelTimeViewHolder(StatusRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), onTravelTimeEditClick)
            }
        }
    }
}
