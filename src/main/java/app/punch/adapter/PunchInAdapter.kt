/*
 * Shows a project's punch list in a RecyclerView. Each entry is either a punch row, with swipe,
 * start or stop, delete and tap actions, or a travel-time row showing a name and a formatted
 * duration. ListAdapter diffs submitted lists with PunchInDataDiffCallback. getItemViewType picks
 * the row kind from the entry's subtype, and onCreateViewHolder builds the matching holder,
 * handing the four click callbacks to punch holders. The full bind sets every view of a row, while
 * the payload bind refreshes only a punch row's duration text when the refresh payload arrives.
 */
package app.punch.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.solrolio.R
import com.solrolio.entity.punch.PunchInData
import com.solrolio.enums.ClockInOutType
import com.solrolio.enums.ProjectStatus
import com.solrolio.view.customView.swipeRecycler.SwipeLayout
import com.solrolio.view.fragment.project.details.ClockInClick
import com.solrolio.view.fragment.project.details.ClockOutClick
import com.solrolio.view.fragment.project.details.DeletePunchClick
import com.solrolio.view.fragment.project.details.ItemClick
import com.google.android.material.textview.MaterialTextView
import app.binding.SwipeItemBinding2
import app.binding.TitleBodyBinding
import formatters.DurationFormatter
import app.evsaria.BindingViewHolder
import app.evsaria.ProjectClockInClick
import app.evsaria.ProjectClockOutClick
import app.evsaria.ProjectDeletePunchClick
import app.evsaria.ProjectItemClick
import app.evsaria.ProjectPunchesViewHolder
import app.ui.orZero
import app.ui.setOnSingleClick
import app.ui.setSpannedTextOrHide
import app.ui.setTextOrHide
import app.ui.withImageSuffix
import punch.diff.PunchInDataDiffCallback
import java.util.concurrent.TimeUnit

/**
 * The four click callbacks are only passed to each punch holder when it is created; the bind
 * methods never read them.
 */
class PunchInAdapter(
    private val clockOutClick: ClockOutClick,
    private val clockInClick: ClockInClick,
    private val deletePunch: DeletePunchClick,
    private val itemClick: ItemClick
) : ListAdapter<PunchInData, RecyclerView.ViewHolder>(PunchInDataDiffCallback()) {

    /**
     * Exhaustive over PunchInData's two subtypes, so a new subtype must also be handled here, in
     * onCreateViewHolder and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item) {
            is PunchInData.Punch -> PUNCH_IN_ITEM
            is PunchInData.TravelTime -> TRAVEL_TIME_ITEM
        }
    }

    /**
     * Any view type other than PUNCH_IN_ITEM gets the travel-time holder, so the two constants
     * only need to differ from each other.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PUNCH_IN_ITEM -> {
                // Inflated with attachToRoot false because RecyclerView attaches the row itself.
                val view = inflater.inflate(2131558709, parent, false)
                // The first required view that cannot be found is reported by its id
                var missingId = 2131362175
                // The labeled block yields null at the first failed lookup, and the elvis after it
                // turns that null into an exception naming the id last stored in missingId.
                run bind@{
                    val additionActionLabel =
                        ViewBindings.findChildViewById<MaterialTextView>(view, 2131362175) ?: return@bind null
                    missingId = 2131362644
                    val deleteCard =
                        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362644) ?: return@bind null
                    missingId = 2131363208
                    val mainView =
                        ViewBindings.findChildViewById<View>(view, 2131363208) ?: return@bind null
                    missingId = 2131363677
                    val punchPlayButton =
                        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363677) ?: return@bind null
                    missingId = 2131363682
                    val subtitle =
                        ViewBindings.findChildViewById<MaterialTextView>(view, 2131363682) ?: return@bind null
                    // The root is cast rather than looked up, so a root that is not a SwipeLayout
                    // throws ClassCastException instead of the missing-view exception. The same
                    // layout fills two slots of the binding below.
                    val swipeLayout = view as SwipeLayout
                    missingId = 2131364167
                    val actionText =
                        ViewBindings.findChildViewById<MaterialTextView>(view, 2131364167) ?: return@bind null
                    ProjectPunchesViewHolder(
                        SwipeItemBinding2(
                            swipeLayout,
                            additionActionLabel,
                            deleteCard,
                            mainView,
                            punchPlayButton,
                            subtitle,
                            swipeLayout,
                            actionText
                        ),
                        clockOutClick,
                        clockInClick,
                        deletePunch,
                        itemClick,
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> BindingViewHolder(
                TitleBodyBinding.bind(inflater.inflate(2131558730, parent, false))
            )
        }
    }

    /**
     * Each holder kind reads its own data subtype. If the item at this position is the other
     * subtype, the method returns without touching the views, so the recycled holder keeps
     * whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProjectPunchesViewHolder -> {
                val data = getItem(position) as? PunchInData.Punch ?: return

                val punchModel = data.value

                // A missing project makes canPunch false, so a closed punch then can never be
                // restarted from this row.
                val canPunch = punchModel.project?.status == ProjectStatus.STARTED ||
                    punchModel.project?.status == ProjectStatus.ADDED

                // The user's status-based role wins over the role stored on the punch; the punch's
                // role is only the fallback.
                val employeeRole = punchModel.user?.roleBasedOnStatus ?: punchModel.employeeRole

                with(holder.binding) {
                    // The role at ordinal 7 shows its name with an image suffix
                    val (nameColor, nameText) = when (employeeRole.ordinal) {
                        // A null employeeName gives null text in either branch, which clears the
                        // label.
                        7 -> R.color.tealish to punchModel.employeeName?.withImageSuffix(
                            holder.deleteIcon
                        )

                        else -> R.color.clr_coal to punchModel.employeeName
                    }

                    actionText.setTextColor(getColor(holder.context, nameColor))
                    actionText.text = nameText

                    // The payload bind calls the same durationText, so a full bind and a partial
                    // refresh show the same format.
                    subtitle.text = holder.durationText(punchModel)

                    val clockInTime = punchModel.clockedInAtUtc

                    // With no clock-in time, the button shows start but is disabled, with its
                    // listener removed, and the swipe flags are left untouched.
                    if (clockInTime != null) {
                        val clockInTimeDate = holder.dateTimeUtils.parseUtcDate(clockInTime)

                        val clockOutTime = punchModel.clockedOutAtUtc

                        // An open punch (no clock-out) can only be stopped: swipe is turned off
                        // with flag 0 and the button clocks out.
                        if (clockOutTime == null) {
                            swipeLayoutSecondary.setSwipeFlags(0)

                            punchPlayButton.setImageResource(R.drawable.vector_stop)
                            punchPlayButton.isEnabled = true
                            punchPlayButton.setOnSingleClick(ProjectClockOutClick(holder, punchModel))
                        } else {
                            // DateUtils.isToday compares against the device's current day. For
                            // example, a punch closed today on a started or added project can be
                            // resumed, while a punch from yesterday falls to the disabled branch.
                            if (DateUtils.isToday(clockInTimeDate.time) && canPunch) {
                                swipeLayoutSecondary.setSwipeFlags(3)

                                punchPlayButton.setImageResource(R.drawable.vector_start)
                                punchPlayButton.isEnabled = true
                                punchPlayButton.setOnSingleClick(
                                    ProjectClockInClick(
                                        holder,
                                        punchModel
                                    )
                                )
                            } else {
                                // Both closed-punch branches set flag 3, so swipe stays enabled
                                // whether or not the punch can be restarted.
                                swipeLayoutSecondary.setSwipeFlags(3)

                                punchPlayButton.setImageResource(R.drawable.vector_start)
                                punchPlayButton.isEnabled = false
                                // Clearing the listener drops any listener left from an earlier
                                // bind of this recycled holder.
                                punchPlayButton.setOnClickListener(null)
                            }
                        }
                    } else {
                        punchPlayButton.setImageResource(R.drawable.vector_start)
                        punchPlayButton.isEnabled = false
                        punchPlayButton.setOnClickListener(null)
                    }

                    // Delete and item taps are rebound on every punch row, whatever its clock
                    // state.
                    deleteCard.setOnSingleClick(ProjectDeletePunchClick(holder, punchModel))
                    mainView.setOnSingleClick(ProjectItemClick(holder, punchModel))

                    // Colors are reset first so a recycled row does not keep the tint of an
                    // earlier badge. The edited, added and overlapped badges rely on this reset
                    // for their slate grey.
                    additionActionLabel.setTextColor(getColor(holder.context, R.color.clr_slategrey))
                    subtitle.setTextColor(getColor(holder.context, R.color.clr_slategrey))

                    // The first matching case wins, in this order: edited, added, overlapped,
                    // outside location, no GPS, manual, auto. For example, a punch that is both
                    // added and AUTO shows only the added text, in slate grey rather than magenta.
                    when {
                        // isEdited and isOverlapped are compared with true, so null counts as
                        // false; isAdded is used directly.
                        punchModel.isEdited == true -> additionActionLabel.run {
                            isVisible = true
                            text = holder.context.getString(R.string.edited_type)
                        }
                        punchModel.isAdded -> additionActionLabel.run {
                            isVisible = true
                            text = holder.context.getString(R.string.edited_added)
                        }
                        punchModel.isOverlapped == true -> additionActionLabel.run {
                            isVisible = true
                            text = holder.context.getString(R.string.edited_overlapped)
                        }
                        // Either end being outside is enough to show this badge, and the label and
                        // subtitle share one tint.
                        punchModel.clockedInLocation?.isOutside == true || punchModel.clockedOutLocation?.isOutside == true -> additionActionLabel.run {
                            isVisible = true
                            text = holder.context.getString(R.string.edited_outside)
                            setTextColor(getColor(holder.context, 2131101042))
                            subtitle.setTextColor(getColor(holder.context, 2131101042))
                        }
                        // For this badge and the two type badges after it, either the clock-in
                        // type or the clock-out type is enough.
                        punchModel.clockInType == ClockInOutType.NO_GPS || punchModel.clockOutType == ClockInOutType.NO_GPS -> additionActionLabel.run {
                            isVisible = true
                            text = holder.context.getString(R.string.edited_no_gps)
                            setTextColor(getColor(holder.context, R.color.cyblue))
                            subtitle.setTextColor(getColor(holder.context, R.color.cyblue))
                        }
                        punchModel.clockInType == ClockInOutType.MANUAL || punchModel.clockOutType == ClockInOutType.MANUAL -> additionActionLabel.run {
                            isVisible = true
                            text = holder.context.getString(R.string.manual_punched)
                            setTextColor(getColor(holder.context, R.color.clr_lightb))
                            subtitle.setTextColor(getColor(holder.context, R.color.clr_lightb))
                        }
                        punchModel.clockInType == ClockInOutType.AUTO || punchModel.clockOutType == ClockInOutType.AUTO -> additionActionLabel.run {
                            isVisible = true
                            text = holder.context.getString(R.string.auto_punched)
                            setTextColor(getColor(holder.context, R.color.magenta))
                            subtitle.setTextColor(getColor(holder.context, R.color.magenta))
                        }
                        else -> additionActionLabel.run {
                            // The label is hidden; these colors repeat the reset made before the
                            // when.
                            setTextColor(getColor(holder.context, R.color.clr_slategrey))
                            subtitle.setTextColor(getColor(holder.context, R.color.clr_slategrey))
                            isVisible = false
                        }
                    }
                }
            }
            is BindingViewHolder -> {
                // A travel-time holder bound at a position holding a punch returns early and is
                // left unchanged.
                val data = getItem(position) as? PunchInData.TravelTime ?: return

                with(holder.binding) {
                    titleText.setTextOrHide(data.employeeName)
                    // The duration is in seconds and passes through orZero before conversion; for
                    // example, 90 becomes 90,000 ms before formatting.
                    bodyText.setSpannedTextOrHide(
                        DurationFormatter.formatDuration(
                            root.context,
                            TimeUnit.SECONDS.toMillis(data.value.duration.orZero())
                        )
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base class falls back to the full two-argument bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Partial updates only touch punch rows; a travel-time row that receives payloads
            // keeps its current content.
            if (holder !is ProjectPunchesViewHolder) return

            // Only the first payload is checked, and any value other than the refresh key does
            // nothing.
            val payload = payloads.firstOrNull()

            if (payload == "refresh.punch.total.time") {
                // The position is expected to hold a Punch, as the holder check implies; the cast
                // throws if it does not.
                val item = getItem(position) as PunchInData.Punch

                holder.binding.subtitle.text = holder.durationText(item.value)
            }
        }
    }

    /**
     * The view-type values only have to be distinct within this adapter; nothing else reads them.
     */
    companion object {
        private const val PUNCH_IN_ITEM = 1234
        private const val TRAVEL_TIME_ITEM = 94859
    }
}
