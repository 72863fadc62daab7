/*
 * Declares the function types for the work log's callbacks. Each takes the one item that a tap or
 * edit concerns and returns nothing.
 */
package app.timeline

import com.solrolio.entity.dailyComment.DailyComment
import com.solrolio.entity.noPunchInReason.NoPunchInReason
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import com.solrolio.entity.workLog.TimelineEntry
import com.solrolio.entity.workLog.WorkDayEmptyEntry
import com.solrolio.entity.workLog.WorkDayEntry

// The callbacks the work log screen hands to WorkLogAdapter, and the adapter on to its day rows.
typealias ExpandedWorkDayListener = (WorkDayEntry) -> Unit
/**
 * ExpandedWorkDayListener, EditBreakListener and DailyCommentListener share this (WorkDayEntry) ->
 * Unit signature, so the compiler accepts one where another is expected. Only the name tells their
 * roles apart.
 */
typealias DeleteAllTravelTimeListener = (WorkDayEntry) -> Unit
typealias EditSingleTravelTimeListener = (TimelineEntry.TravelTimeEntry) -> Unit
typealias EditBreakListener = (WorkDayEntry) -> Unit
typealias DeleteBreakListener = (UnpaidBreak) -> Unit
typealias DailyCommentListener = (WorkDayEntry) -> Unit
typealias DailyCommentOtherResultListener = (DailyComment) -> Unit
typealias DeleteDailyCommentListener = (String) -> Unit
/**
 * The three punch listeners likewise share the (Punch) -> Unit type and are interchangeable to the
 * compiler.
 */
typealias PunchClickedListener = (Punch) -> Unit
typealias EditPunchInListener = (Punch) -> Unit
typealias DeletePunchInListener = (Punch) -> Unit
typealias EmptyWorkDayListener = (WorkDayEmptyEntry) -> Unit
typealias NoPunchInReasonListener = (NoPunchInReason) -> Unit
