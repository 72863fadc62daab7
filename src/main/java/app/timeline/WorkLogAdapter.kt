/*
 * Binds a RecyclerView list of work-log items, drawing each one as either a day with timeline
 * entries or an empty day, and picks the view holder from the item's runtime class. ListAdapter
 * diffs submitted lists with WorkLogDiffCallback. getItemViewType maps the class to a view type.
 * onCreateViewHolder inflates the matching binding and hands the holder the constructor listeners.
 * The two-argument onBindViewHolder fills dates, durations, comment fields and click handlers, and
 * passes the day's entries to the timeline holder's nested adapter. The payload overload binds
 * only when no payloads arrive, so partial updates leave a holder's views as they were.
 */
package app.timeline

import android.graphics.Typeface
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.databinding.ItemWorkLogDayBinding
import com.solrolio.databinding.ItemWorkLogEmptyDayBinding
import app.camera.TooltipFactory
import app.ui.setFormattedArgsText
import app.ui.setFormattedTextOrHide
import app.ui.setOnEditorAction
import app.ui.setOnSingleClick
import app.ui.setStringResOrHide
import app.ui.setTextColorRes
import app.ui.unboxLongOrZero
import app.worklog.diff.WorkLogDiffCallback
import app.worklog2.EmptyWorkDayViewHolder
import app.worklog2.TimelineViewHolder
import com.solrolio.entity.base.BaseExpandableItem
import com.solrolio.entity.workLog.WorkDayEmptyEntry
import com.solrolio.entity.workLog.WorkDayEntry
import androidx.core.content.res.ResourcesCompat
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Takes one callback per user action, each kept as a public property. onCreateViewHolder passes
 * these callbacks on to the holders, and onBindViewHolder also calls several of them directly from
 * click and editor handlers. Submitted lists are diffed with WorkLogDiffCallback.
 */
class WorkLogAdapter(
    val onExpandedWorkDayBtnClicked: ExpandedWorkDayListener,
    val onDeleteAllTravelTimeClicked: DeleteAllTravelTimeListener,
    val onEditSingleTravelTimeClicked: EditSingleTravelTimeListener,
    val onEditBreakClicked: EditBreakListener,
    val onDeleteBreakClicked: DeleteBreakListener,
    val onDailyCommentClicked: DailyCommentListener,
    val onDailyCommentOtherResult: DailyCommentOtherResultListener,
    val onDeleteDailyCommentClicked: DeleteDailyCommentListener,
    val onPunchClicked: PunchClickedListener,
    val onEditPunchInClicked: EditPunchInListener,
    val onDeletePunchInClicked: DeletePunchInListener,
    val onEmptyWorkDayClicked: EmptyWorkDayListener,
    val onNoPunchInReasonClicked: NoPunchInReasonListener
) :
    ListAdapter<BaseExpandableItem, RecyclerView.ViewHolder>(WorkLogDiffCallback()) {
    /**
     * Tooltip factory used by the info buttons during bind and also handed to each
     * TimelineViewHolder.
     */
    val balloonHelper = TooltipFactory

    /**
     * WorkDayEntry maps to the timeline layout and WorkDayEmptyEntry to the empty-day layout. Any
     * other item yields -1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is WorkDayEntry -> TIMELINE_VIEW_TYPE
            is WorkDayEmptyEntry -> NO_PUNCH_IN_VIEW_TYPE
            else -> -1
        }
    }

    /**
     * Full bind. Each branch casts the item to the type its holder was created for, and the
     * pairing made by getItemViewType and onCreateViewHolder is what keeps that cast valid. Every
     * click and editor handler is reassigned on each bind, so a recycled holder's lambdas capture
     * the item now at this position rather than one bound earlier.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TimelineViewHolder -> {
                holder.apply {
                    item as WorkDayEntry
                    // Splits the day's date into a date part and a day part, shown in two separate
                    // text views.
                    val (dateText, dayText) = dateTimeUtils.splitDateParts(item.date)
                    binding.apply {
                        this.dateText.text = dateText
                        this.dayText.text = dayText
                        // The non-working-day label shows only when the entry is not a working
                        // day.
                        nonWorkingDayTV.isVisible = !item.isWorkingDay
                        // The edit flag is set before the entries are submitted, so nested rows
                        // bound from this list read the current value. The same canEditWorkDay
                        // check also gates the delete-travel-time and edit-break buttons near the
                        // end of this bind.
                        adapter.travelTimeEditable = canEditWorkDay(item)
                        adapter.submitList(item.timelineEntryList)

                        // The collapsed header and collapsed footer both report the same item to
                        // the expand listener, so either area acts as the expand control.
                        collapsedHeader.setOnSingleClick {
                            onExpandedWorkDayBtnClicked(item)
                        }

                        collapsedFooter.setOnSingleClick {
                            onExpandedWorkDayBtnClicked(item)
                        }

                        dailyCommentClickableLayer.setOnSingleClick {
                            onDailyCommentClicked(item)
                        }

                        // Pressing Done commits the comment only when isOtherNoPunchInReason is
                        // true. In that case the existing dailyComment is copied with this day's
                        // date and the typed text, and the copy goes to onDailyCommentOtherResult.
                        // With no dailyComment, nothing is reported.
                        dailyCommentReasonET.apply {
                            imeOptions = EditorInfo.IME_ACTION_DONE
                            // TYPE_CLASS_TEXT without a multi-line flag keeps the field
                            // single-line, which lets the keyboard offer the Done action set just
                            // above.
                            setRawInputType(InputType.TYPE_CLASS_TEXT)
                            setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
                                if (item.isOtherNoPunchInReason) {
                                    item.dailyComment?.let {
                                        onDailyCommentOtherResult(it.copy(date = item.date, comment = dailyCommentReasonET.text.toString()))
                                    }
                                }
                            }
                        }

                        dailyCommentGroup.setOnSingleClick {
                            onDailyCommentClicked(item)
                        }
                        deleteDailyCommentBtn.setOnSingleClick {
                            // Sends the comment's id. The button is visible only when a
                            // dailyComment exists, set further down in this bind.
                            onDeleteDailyCommentClicked(item.dailyComment?.commentId ?: "")
                        }
                        editDailyCommentBtn.setOnSingleClick {
                            // Enables the field before requesting focus so it can take focus and
                            // accept typing.
                            dailyCommentReasonET.isEnabled = true
                            dailyCommentReasonET.requestFocus()
                        }

                        deleteTravelTimeBtn.setOnSingleClick {
                            onDeleteAllTravelTimeClicked(item)
                        }
                        editUnpaidBreakBtn.setOnSingleClick {
                            onEditBreakClicked(item)
                        }
                        unpaidBreakInfoBtn.setOnSingleClick {
                            // Builds a tooltip with the tapped view's context and view-tree
                            // lifecycle owner, then shows it aligned below that view.
                            balloonHelper.createTooltip(it.context, it.findViewTreeLifecycleOwner(), 2132018752).showAlignBottom(it)
                        }
                        travelTimeInfoBtn.setOnSingleClick {
                            balloonHelper.createTooltip(it.context, it.findViewTreeLifecycleOwner(), 2132018752).showAlignBottom(it)
                        }

                        // Expansion state comes from the item, so every bind sets these views both
                        // ways. Expanded shows the timeline list and expanded header and hides the
                        // collapsed footer and expand icon. Collapsed does the opposite.
                        // collapseIV turns invisible rather than gone, so it keeps its layout
                        // space.
                        val isExpanded = item.isExpanded
                        timelineRV.isVisible = isExpanded
                        collapsedFooter.isVisible = !isExpanded
                        expandedHeader.isVisible = isExpanded
                        collapseIV.isInvisible = !isExpanded
                        expandIV.isVisible = !isExpanded
                        chevron.apply {
                            // The chevron drawable follows the same expanded flag.
                            val drawableResId =
                                if (isExpanded) 2131231719 else 2131231714
                            chevron.setImageResource(drawableResId)
                        }

                        //Work day
                        dateTimeUtils.splitHoursMinutes(item.dailyTotal.unboxLongOrZero()).let { (hours, minutes) ->
                            dailyTotal.text = dailyTotal.context.getString(
                                2132017938,
                                "$hours",
                                "$minutes"
                            )
                        }
                        ((dateTimeUtils.splitHoursMinutes(item.dailyWorked.unboxLongOrZero()).let { it.first to it.second }).let { (hours, minutes) ->
                            collapsedHoursWorkedTV.apply {
                                // Unlike the daily total above, which always prints both numbers,
                                // the collapsed worked-hours label hides when the split is zero
                                // hours and zero minutes. The when picks a format by which parts
                                // are non-zero. For example, (2, 30) uses the hours-and-minutes
                                // string, (0, 45) the minutes-only string and (3, 0) the
                                // hours-only string. The else branch runs only for (0, 0), where
                                // the view is already gone.
                                this.isGone = hours == 0L && minutes == 0L
                                when {
                                    hours != 0L && minutes != 0L -> {
                                        setFormattedArgsText(
                                            2132018797,
                                            hours.toInt(),
                                            minutes.toInt()
                                        )
                                    }
                                    hours == 0L && minutes != 0L -> {
                                        setFormattedTextOrHide(
                                            2132018798,
                                            minutes.toInt()
                                        )
                                    }
                                    // Reached only when minutes are zero, because the first branch
                                    // already took every case with both parts non-zero.
                                    hours != 0L -> {
                                        setFormattedTextOrHide(
                                            2132018796,
                                            hours.toInt()
                                        )
                                    }
                                    else -> {
                                        setStringResOrHide(2132017717)
                                    }
                                }
                            }
                        })

                        ((dateTimeUtils.splitHoursMinutes(item.dailyTravelTime.unboxLongOrZero()).let { it.first to it.second }).let { (hours, minutes) ->
                            collapsedTravelTimeTV.apply {
                                // Same zero rule and format choice as worked hours, applied to
                                // dailyTravelTime with the travel-time strings. This visibility
                                // must be set before the unpaid-break block below, which reads it
                                // to place the break label.
                                this.isGone = hours == 0L && minutes == 0L
                                when {
                                    hours != 0L && minutes != 0L -> {
                                        setFormattedArgsText(
                                            2132018800,
                                            hours.toInt(),
                                            minutes.toInt()
                                        )
                                    }
                                    hours == 0L && minutes != 0L -> {
                                        setFormattedTextOrHide(
                                            2132018801,
                                            minutes.toInt()
                                        )
                                    }
                                    hours != 0L -> {
                                        setFormattedTextOrHide(
                                            2132018799,
                                            hours.toInt()
                                        )
                                    }
                                    else -> {
                                        setStringResOrHide(2132017717)
                                    }
                                }
                            }
                        })

                        ((dateTimeUtils.splitHoursMinutes((item.unpaidBreak?.unpaidBreakSec).unboxLongOrZero()).let { it.first to it.second }).let { (hours, minutes) ->
                            collapsedUnpaidBreakTV.apply {
                                // The break seconds pass through a safe call, so a missing
                                // unpaidBreak hands null to unboxLongOrZero. The label hides when
                                // the split is (0, 0).
                                this.isGone = hours == 0L && minutes == 0L

                                // the footer constraints depend on whether the travel time is shown
                                val set = ConstraintSet()
                                // The footer constraints are rebuilt on every bind because
                                // travel-time visibility varies per item. When travel time is
                                // gone, the break label's start attaches to the start of one view;
                                // otherwise it attaches to the end of another.
                                collapsedFooter.apply {
                                    // Cloning copies the footer's current constraints, so applying
                                    // the set changes only the break label's start link.
                                    set.clone(this)
                                    if (collapsedTravelTimeTV.visibility == View.GONE) {
                                        set.connect(collapsedUnpaidBreakTV.id, ConstraintSet.START, 2131362467, ConstraintSet.START)
                                    } else {
                                        set.connect(collapsedUnpaidBreakTV.id, ConstraintSet.START, 2131362468, ConstraintSet.END)
                                    }
                                    set.applyTo(this)
                                    // Clears any ConstraintSet stored on the footer, then requests
                                    // a layout so the new start link takes effect.
                                    setConstraintSet(null)
                                    requestLayout()
                                }

                                when {
                                    // Format choice mirrors the worked-hours block, using the
                                    // unpaid-break strings.
                                    hours != 0L && minutes != 0L -> {
                                        setFormattedArgsText(
                                            2132018803,
                                            hours.toInt(),
                                            minutes.toInt()
                                        )
                                    }
                                    hours == 0L && minutes != 0L -> {
                                        setFormattedTextOrHide(
                                            2132018804,
                                            minutes.toInt()
                                        )
                                    }
                                    hours != 0L -> {
                                        setFormattedTextOrHide(
                                            2132018802,
                                            hours.toInt()
                                        )
                                    }
                                    else -> {
                                        setStringResOrHide(2132017717)
                                    }
                                }
                            }
                        })

                        //Views for expanded view
                        ((dateTimeUtils.splitHoursMinutes(item.dailyWorked.unboxLongOrZero()).let { it.first to it.second }).let { (hours, minutes) ->
                            expandedHoursWorkedGroup.isVisible = (hours != 0L || minutes != 0L)
                            // The expanded worked-hours group shows when either part is non-zero,
                            // which is exactly the case where the collapsed label stays visible.
                            // Its value text uses the same three formats as the collapsed label.
                            val timesTextView = expandedHoursWorkedValueTV
                            timesTextView.apply {
                                when {
                                    hours != 0L && minutes != 0L -> {
                                        setFormattedArgsText(
                                            2132018797,
                                            hours.toInt(),
                                            minutes.toInt()
                                        )
                                    }
                                    hours == 0L && minutes != 0L -> {
                                        setFormattedTextOrHide(
                                            2132018798,
                                            minutes.toInt()
                                        )
                                    }
                                    hours != 0L -> {
                                        setFormattedTextOrHide(
                                            2132018796,
                                            hours.toInt()
                                        )
                                    }
                                    else -> {
                                        setStringResOrHide(2132017717)
                                    }
                                }
                            }
                        })

                        ((dateTimeUtils.splitHoursMinutes(item.dailyTravelTime.unboxLongOrZero()).let { it.first to it.second }).let { (hours, minutes) ->
                            expandedTravelTimeGroup.isGone = hours == 0L && minutes == 0L
                            // In the expanded view, the travel-time row hides its whole group, not
                            // just the value, when the split is (0, 0).
                            val travelTimeTextView = expandedTravelTimeValueTV
                            travelTimeTextView.apply {
                                when {
                                    hours != 0L && minutes != 0L -> {
                                        setFormattedArgsText(
                                            2132018800,
                                            hours.toInt(),
                                            minutes.toInt()
                                        )
                                    }
                                    hours == 0L && minutes != 0L -> {
                                        setFormattedTextOrHide(
                                            2132018801,
                                            minutes.toInt()
                                        )
                                    }
                                    hours != 0L -> {
                                        setFormattedTextOrHide(
                                            2132018799,
                                            hours.toInt()
                                        )
                                    }
                                    else -> {
                                        setStringResOrHide(2132017717)
                                    }
                                }
                            }
                        })

                        ((dateTimeUtils.splitHoursMinutes((item.unpaidBreak?.unpaidBreakSec).unboxLongOrZero()).let { it.first to it.second }).let { (hours, minutes) ->
                            expandedUnpaidBreakGroup.isGone = hours == 0L && minutes == 0L
                            // The unpaid-break row follows the same rule. Unlike the collapsed
                            // footer, it needs no constraint changes.
                            val breakTimeTextView = expandedUnpaidBreakValueTV
                            breakTimeTextView.apply {
                                when {
                                    hours != 0L && minutes != 0L -> {
                                        setFormattedArgsText(
                                            2132018803,
                                            hours.toInt(),
                                            minutes.toInt()
                                        )
                                    }
                                    hours == 0L && minutes != 0L -> {
                                        setFormattedTextOrHide(
                                            2132018804,
                                            minutes.toInt()
                                        )
                                    }
                                    hours != 0L -> {
                                        setFormattedTextOrHide(
                                            2132018802,
                                            hours.toInt()
                                        )
                                    }
                                    else -> {
                                        setStringResOrHide(2132017717)
                                    }
                                }
                            }
                        })

                        // Shows the comment text, or a fallback string when there is no
                        // dailyComment. In that case the next line hides the field anyway.
                        dailyCommentReasonET.setText(item.dailyComment?.comment ?: root.context.getString(2132017717))
                        dailyCommentReasonET.isVisible =
                            item.dailyComment != null
                        deleteDailyCommentBtn.isVisible = item.dailyComment != null
                        // The comment field is enabled and the edit button shown only when
                        // isOtherNoPunchInReason is true; the layer that sends taps to
                        // onDailyCommentClicked is then hidden. In every other case the layer
                        // stays visible and the field stays disabled.
                        val otherNoPunchInReason = item.isOtherNoPunchInReason
                        dailyCommentReasonET.isEnabled = otherNoPunchInReason
                        editDailyCommentBtn.isVisible = otherNoPunchInReason
                        dailyCommentClickableLayer.isVisible =
                            !item.isOtherNoPunchInReason
                        // canEditWorkDay is asked again here for button visibility. The nested
                        // adapter received the same result earlier in this bind.
                        val canEdit = canEditWorkDay(item)
                        deleteTravelTimeBtn.isVisible = canEdit
                        editUnpaidBreakBtn.isVisible = canEdit
                    }
                }
            }
            is EmptyWorkDayViewHolder -> {
                holder.apply {
                    // The date is nullable for an empty day, so it goes through orEmpty before
                    // splitting.
                    item as WorkDayEmptyEntry
                    val (dateText, dayText) = dateTimeUtils.splitDateParts(item.date.orEmpty())
                    binding.apply {
                        this.dateText.text = dateText
                        this.dayText.text = dayText
                        // A day that already has a no-punch-in reason gets the inactive image,
                        // stroke and label colour, with bold italic reason text. Without a reason
                        // it gets the active colours and a normal face. Both branches load the
                        // same font, so only the style and colours differ.
                        val hasNoPunchIn = item.noPunchInReason != null
                        when (hasNoPunchIn) {
                            true -> {
                                addIv.setImageResource(2131231714)
                                noPunchInCv.setStrokeColor(inactiveColor)
                                noClockInLabelTV.setTextColorRes(2131101000)
                                reasonET.setTypeface(
                                    ResourcesCompat.getFont(
                                        root.context,
                                        2131296257
                                    ),
                                    Typeface.BOLD_ITALIC
                                )

                            }
                            false -> {
                                addIv.setImageResource(2131231722)
                                noPunchInCv.setStrokeColor(activeColor)
                                noClockInLabelTV.setTextColorRes(2131100992)
                                reasonET.setTypeface(
                                    ResourcesCompat.getFont(
                                        root.context,
                                        2131296257
                                    ),
                                    Typeface.NORMAL
                                )
                            }
                        }
                        // Shows the reason's description, or a fallback string when no reason is
                        // set.
                        reasonET.setText(item.noPunchInReason?.description ?: root.context.getString(2132018648))
                        // As with the daily comment, the reason field is enabled and its edit
                        // button shown only when isOtherNoPunchInReason is true. Otherwise the
                        // clickable layer is visible.
                        val otherNoPunchInReason = item.isOtherNoPunchInReason
                        reasonET.isEnabled = otherNoPunchInReason
                        editNoClockInBtn.isVisible = otherNoPunchInReason
                        // Single-line text with a Done action, so the editor-action handler below
                        // receives IME_ACTION_DONE.
                        reasonET.apply {
                            imeOptions = EditorInfo.IME_ACTION_DONE
                            setRawInputType(InputType.TYPE_CLASS_TEXT)
                        }
                        noClockInClickableLayer.isVisible = !item.isOtherNoPunchInReason
                        // The label, the whole row and the clickable layer all report the same
                        // item to onEmptyWorkDayClicked.
                        noClockInLabelTV.setOnSingleClick {
                            onEmptyWorkDayClicked(item)
                        }
                        root.setOnSingleClick {
                            onEmptyWorkDayClicked(item)
                        }
                        noClockInClickableLayer.setOnSingleClick{
                            onEmptyWorkDayClicked(item)
                        }
                        // On Done, and only when isOtherNoPunchInReason is true, the clickable
                        // layer is shown again. If a reason exists, a copy carrying this day's
                        // date and the typed description goes to onNoPunchInReasonClicked. The
                        // layer is restored even when there is no reason to send, and it stays
                        // until the next bind sets visibility from the item.
                        reasonET.setOnEditorAction(EditorInfo.IME_ACTION_DONE){
                            if (item.isOtherNoPunchInReason){
                                binding.noClockInClickableLayer.isVisible = true
                                item.noPunchInReason?.let {
                                    onNoPunchInReasonClicked(it.copy(date = item.date, description = reasonET.text.toString()))
                                }
                            }
                        }
                        // Enables the reason field before focusing it so typing can start.
                        editNoClockInBtn.setOnSingleClick {
                            reasonET.isEnabled = true
                            reasonET.requestFocus()
                        }
                    }
                }
            }
        }
    }


    /**
     * Any view type other than TIMELINE_VIEW_TYPE creates the empty-day holder. Both holders
     * inflate without attaching to the parent, because RecyclerView adds item views itself. Each
     * holder receives the listeners it needs, and only the timeline holder also gets the tooltip
     * factory.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TIMELINE_VIEW_TYPE ->
                TimelineViewHolder(ItemWorkLogDayBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onExpandedWorkDayBtnClicked,
                    onDeleteAllTravelTimeClicked,
                    onEditSingleTravelTimeClicked,
                    onEditBreakClicked,
                    onDeleteBreakClicked,
                    onDailyCommentClicked,
                    onDailyCommentOtherResult,
                    onDeleteDailyCommentClicked,
                    onPunchClicked,
                    onEditPunchInClicked,
                    onDeletePunchInClicked, balloonHelper)
            else ->
                EmptyWorkDayViewHolder(
                    ItemWorkLogEmptyDayBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onEmptyWorkDayClicked,
                    onNoPunchInReasonClicked)
        }

    }

    /**
     * The view type ids only need to differ from each other. getItemViewType returns them and
     * onCreateViewHolder matches on them.
     */
    companion object {
        private const val TIMELINE_VIEW_TYPE = 101
        private const val NO_PUNCH_IN_VIEW_TYPE = 201
    }


    /**
     * With an empty payload list, the call goes to the base implementation, which forwards to the
     * two-argument bind for a full rebind. A non-empty list returns without touching the holder,
     * so its views keep their previous state until the next full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // items with a payload are not rebound
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
