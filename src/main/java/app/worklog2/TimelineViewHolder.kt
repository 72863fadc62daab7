/*
 * Binds one work-day row of a timeline list. The holder keeps the click callbacks its creator
 * supplies and passes the punch and travel-time ones to a nested TimelineAdapter, which fills the
 * row's inner vertical list. Date helpers and preferences come from delegates built on the row's
 * context. The current user's role and permissions, read from preferences, decide whether the day
 * may be edited.
 */
package app.worklog2

import androidx.recyclerview.widget.RecyclerView
import com.solrolio.databinding.ItemWorkLogDayBinding
import com.solrolio.entity.punch.Punch
import app.timeline.*
import app.camera.TooltipFactory
import app.core.DateTimeHelper
import app.preferences.flow.AppPreferences
import app.util.AppPreferencesDelegate
import app.util.DateTimeUtilsDelegate
import app.timeline.TimelineAdapter
import app.ui.orFalse
import app.ui.setupVerticalList
import com.solrolio.entity.workLog.TimelineEntry
import com.solrolio.entity.workLog.WorkDayEntry
import com.solrolio.enums.UserRole

class TimelineViewHolder(
    val binding: ItemWorkLogDayBinding,
    val onExpandedBtnClicked: ExpandedWorkDayListener,
    val onDeleteAllTravelTimeClicked: DeleteAllTravelTimeListener,
    val onTravelTimeEditClicked: EditSingleTravelTimeListener,
    val onEditBreakClicked: EditBreakListener,
    onDeleteBreakClicked: DeleteBreakListener,
    val onDailyCommentClicked: DailyCommentListener,
    val onDailyCommentOtherResult: DailyCommentOtherResultListener,
    val onDeleteDailyCommentClicked: DeleteDailyCommentListener,
    val onPunchClicked: PunchClickedListener,
    val onEditPunchInClicked: EditPunchInListener,
    val onDeletePunchInClicked: DeletePunchInListener,
    val balloonHelper: TooltipFactory = TooltipFactory,
) : RecyclerView.ViewHolder(binding.root) {
    val dateTimeUtils: DateTimeHelper by DateTimeUtilsDelegate(binding.root.context)

    val appPreferences: AppPreferences by AppPreferencesDelegate(binding.root.context)

    /**
     * Read once when the holder is built, so later role changes are not seen by this holder; with
     * no stored user, both checks fail and the value is false.
     */
    val isOwnerOrManager =
        appPreferences.getUser()?.role == UserRole.OWNER || appPreferences.getUser()?.role == UserRole.MANAGER

    /**
     * The adapter passes list items as untyped values; the casts to Punch throw if any other item
     * type reaches the punch or delete callbacks.
     */
    val adapter: TimelineAdapter by lazy {
        TimelineAdapter(
            { onPunchClicked(it as Punch) },
            { onEditPunchInClicked(it) },
            { onDeletePunchInClicked(it as Punch) },
            TravelTimeEditLambda(this),
        )
    }

    /**
     * Reading the lazy adapter here creates it during construction, so the inner list is set up
     * before any row is bound.
     */
    init {
        binding.timelineRV.setupVerticalList(adapter)
    }

    /**
     * Owners and managers can always edit. Other users need editOwnClockTimes when one of the
     * day's punches is theirs, and editAllClockTimes otherwise.
     */
    fun canEditWorkDay(dataSource: WorkDayEntry): Boolean {

        val hasUserPunch = dataSource.timelineEntryList
            .filterIsInstance<TimelineEntry.PunchEntry>()
            .any { it.punch.userId == appPreferences.getUser()?.id }

        // For example, a user with only editOwnClockTimes gets false for a day that holds only
        // other people's punches; a missing permission counts as false.
        return if (hasUserPunch) {
            isOwnerOrManager
                    || appPreferences.getUser()?.permissions?.punchIn?.editOwnClockTimes.orFalse()
        } else {
            isOwnerOrManager
                    || appPreferences.getUser()?.permissions?.punchIn?.editAllClockTimes.orFalse()
        }
    }
}
