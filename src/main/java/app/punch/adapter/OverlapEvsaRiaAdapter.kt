/*
 * Shows overlapping punches in a RecyclerView, each row with the employee's thumbnail, name,
 * project name, clock-in and clock-out times and a delete icon whose visibility comes from the
 * item. Rows are compared by PunchOverlapDiffCallback, and onCreateViewHolder passes
 * deleteListener into each OverlapViewHolder. onBindViewHolder converts the item's original record
 * into a punch, formats its times, splits them into clock time and day period, and colours them by
 * edit state.
 */
package app.punch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.binding.OverlapPunchBinding
import app.evsaria.OverlapViewHolder
import app.ui.orFalse
import app.ui.setOnSingleClick
import app.ui.setTextColorRes
import com.solrolio.entity.punch.PunchOverlapUiEntity
import punch.diff.PunchOverlapDiffCallback

class OverlapEvsaRiaAdapter(
    val deleteListener: (PunchOverlapUiEntity) -> Unit
) : ListAdapter<PunchOverlapUiEntity, OverlapViewHolder>(
    PunchOverlapDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverlapViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OverlapPunchBinding.inflate(inflater, parent, false)
        return OverlapViewHolder(binding, deleteListener)
    }

    override fun onBindViewHolder(holder: OverlapViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.ivThumbnail.bindEmployee(
            item.original.user.role,
            item.original.user.userName,
            item.original.user.photoUrl,
            item.original.user.roleBasedOnStatus.roleBadgeRes,
            false
        )

        binding.tvName.text = item.original.user.userName
        binding.tvDate.text = item.original.project.name

        val punchTimeView = binding.punchTimeText
        // The item's original record is converted to a punch so that the same time fields and edit
        // flag drive both the text and the colours below.
        val punch = item.original.toPunch()

        // Unedited punches show the outdated times when they exist
        val clockIn = if (!punch.isEdited.orFalse()) {
            val clockedInAt = punch.clockedInAtOutdated ?: punch.clockedInAt
            punchTimeView.dateTimeUtils.formatTime(clockedInAt ?: "")
        } else {
            punchTimeView.dateTimeUtils.formatTime(punch.clockedInAt ?: "")
        }
        // Clock-out stays null when the punch has no clock-out time, and later lines turn that
        // null into a placeholder and an empty day period instead of a time.
        val clockedOutAt = punch.clockedOutAt
        val clockOut = if (!clockedOutAt.isNullOrEmpty()) {
            if (!punch.isEdited.orFalse()) {
                val clockedOutAtValue = punch.clockedOutAtOutdated ?: punch.clockedOutAt
                punchTimeView.dateTimeUtils.formatTime(clockedOutAtValue ?: "")
            } else {
                punchTimeView.dateTimeUtils.formatTime(punch.clockedOutAt ?: "")
            }
        } else {
            null
        }

        // The formatted time is split at the space into the clock time and the day period
        val clockInDayPeriod = punchTimeView.applyTextTransform(clockIn.substringAfter(" "))
        // A missing clock-out gives an empty string to applyTextTransform.
        val clockOutDayPeriod = punchTimeView.applyTextTransform(clockOut?.substringAfter(" ") ?: "")
        val timeBinding = punchTimeView.binding
        timeBinding.clockInTV.text = clockIn.substringBefore(" ")
        timeBinding.clockInDayPeriodTV.text = clockInDayPeriod
        timeBinding.clockOutTV.text = clockOut?.substringBefore(" ") ?: "__:__"
        timeBinding.clockOutDayPeriodTV.text = clockOutDayPeriod

        // For unedited punches, fixed colours are set on all four time views, but only when the
        // view is not using its theme colour. Edited punches take showEditedColors instead.
        if (!punch.isEdited.orFalse()) {
            if (!punchTimeView.useThemeColor) {
                timeBinding.clockInTV.setTextColorRes(2131099782)
                timeBinding.clockInDayPeriodTV.setTextColorRes(2131099782)
                timeBinding.clockOutTV.setTextColorRes(2131099782)
                timeBinding.clockOutDayPeriodTV.setTextColorRes(2131099782)
            }
        } else if (punch.isEdited.orFalse()) {
            punchTimeView.showEditedColors()
        } else if (punch.isEdited.orFalse()) {
            punchTimeView.showEditedColors()
        } else {
            if (punch.clockedInLocation?.isOutside == true) {
                if (!punchTimeView.useThemeColor) {
                    timeBinding.clockInTV.setTextColorRes(2131099773)
                    timeBinding.clockInDayPeriodTV.setTextColorRes(2131099773)
                }
            } else if (!punchTimeView.useThemeColor) {
                timeBinding.clockInTV.setTextColorRes(2131099798)
                timeBinding.clockInDayPeriodTV.setTextColorRes(2131099798)
            }
            if (punch.clockedOutLocation?.isOutside == true) {
                if (!punchTimeView.useThemeColor) {
                    timeBinding.clockOutTV.setTextColorRes(2131099773)
                    timeBinding.clockOutDayPeriodTV.setTextColorRes(2131099773)
                }
            } else if (!punchTimeView.useThemeColor) {
                timeBinding.clockOutTV.setTextColorRes(2131099759)
                timeBinding.clockOutDayPeriodTV.setTextColorRes(2131099759)
            }
        }

        // Visibility is set on every bind because recycled rows keep whatever the previous item
        // set. The click handler is rebound for the same reason, so it deletes the item now shown.
        binding.icon.isVisible = item.isDeleteButtonVisible
        binding.icon.setOnSingleClick {
            holder.onDeleteClicked(item)
        }
    }
}
