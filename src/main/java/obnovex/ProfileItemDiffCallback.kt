/*
 * DiffUtil rules for the profile screen list. areItemsTheSame treats two items as the same only
 * when they are equal, and areContentsTheSame then compares chosen fields per subtype when both
 * items share it. DiffUtil calls the contents check only on pairs the identity check accepted, so
 * an item whose equality changes shows up as a removal plus an insertion.
 */
package obnovex

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import app.ui.containsSameElements

class ProfileItemDiffCallback : DiffUtil.ItemCallback<ProfileRecyclerItem>() {
    /**
     * Apart from header rows, pairs of different or unlisted subtypes fall through to the else
     * branch and count as unchanged.
     */
    override fun areContentsTheSame(
        oldItem: ProfileRecyclerItem,
        newItem: ProfileRecyclerItem
    ): Boolean {
        // Compare the fields relevant to each item type
        return when {
            // Each branch needs both items to be the same subtype; fields left out of a branch
            // never count as a change.
            oldItem is ProfileRecyclerItem.ProfileEditableItem && newItem is ProfileRecyclerItem.ProfileEditableItem -> {
                oldItem.isEditable == newItem.isEditable &&
                    oldItem.title == newItem.title &&
                    oldItem.data == newItem.data
            }

            oldItem is ProfileRecyclerItem.ProfileItemPayPeriodItem && newItem is ProfileRecyclerItem.ProfileItemPayPeriodItem -> {
                oldItem.payPeriodSelected == newItem.payPeriodSelected &&
                    oldItem.payPeriod == newItem.payPeriod
            }

            oldItem is ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem && newItem is ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem -> {
                oldItem.title == newItem.title &&
                    oldItem.description == newItem.description &&
                    oldItem.isChecked == newItem.isChecked
            }

            oldItem is ProfileRecyclerItem.ProfileTimerReminderItem && newItem is ProfileRecyclerItem.ProfileTimerReminderItem -> {
                // Only the reminder type is checked for this row.
                oldItem.timeReminderType == newItem.timeReminderType
            }

            oldItem is ProfileRecyclerItem.ProfileWorkingHoursItem && newItem is ProfileRecyclerItem.ProfileWorkingHoursItem -> {
                // selectedDayOfWeek goes through containsSameElements instead of ==.
                oldItem.clockInTime == newItem.clockInTime &&
                    oldItem.clockOutTime == newItem.clockOutTime &&
                    oldItem.selectedDayOfWeek.containsSameElements(newItem.selectedDayOfWeek) &&
                    oldItem.userRole == newItem.userRole &&
                    oldItem.isEarlyBirdModeEnabled == newItem.isEarlyBirdModeEnabled &&
                    oldItem.isAfterHoursModeEnabled == newItem.isAfterHoursModeEnabled
            }

            oldItem is ProfileRecyclerItem.ProfileButtonItem && newItem is ProfileRecyclerItem.ProfileButtonItem -> {
                oldItem.title == newItem.title &&
                    oldItem.buttonTextColor == newItem.buttonTextColor &&
                    oldItem.isArrowDisplay == newItem.isArrowDisplay &&
                    oldItem.subtitle == newItem.subtitle &&
                    oldItem.description == newItem.description
            }

            oldItem is ProfileRecyclerItem.ProfileUnpaidBreakItem && newItem is ProfileRecyclerItem.ProfileUnpaidBreakItem -> {
                // Break rows change when either the state or the minutes differ.
                oldItem.unpaidBreaksState == newItem.unpaidBreaksState &&
                    oldItem.unpaidBreaksTimeMinutes == newItem.unpaidBreaksTimeMinutes
            }

            oldItem is ProfileRecyclerItem.ProfileUserRoleItem && newItem is ProfileRecyclerItem.ProfileUserRoleItem -> {
                oldItem.userRole == newItem.userRole
            }

            oldItem is ProfileRecyclerItem.ProfileIndustriesItem && newItem is ProfileRecyclerItem.ProfileIndustriesItem -> {
                // industries is compared with containsSameElements as well.
                oldItem.title == newItem.title &&
                    oldItem.isEditable == newItem.isEditable &&
                    oldItem.industries.containsSameElements(newItem.industries)
            }

            oldItem is ProfileRecyclerItem.ProfileCompanyCamSyncItem && newItem is ProfileRecyclerItem.ProfileCompanyCamSyncItem -> {
                // Sync rows compare both the sync flag and the type.
                oldItem.isSynced == newItem.isSynced && oldItem.type == newItem.type
            }

            else -> {
                // Header rows are the one subtype handled here, and they differ only by menuItem.
                if (oldItem is ProfileRecyclerItem.ProfileScreenInfoHeaderItem &&
                    newItem is ProfileRecyclerItem.ProfileScreenInfoHeaderItem
                ) {
                    oldItem.menuItem == newItem.menuItem
                } else {
                    // Example: an old ProfileButtonItem against a new ProfileUserRoleItem lands
                    // here and returns true.
                    true
                }
            }
        }
    }

    /**
     * This uses full equality rather than a key, so matching depends on how the item types define
     * equals.
     */
    override fun areItemsTheSame(
        oldItem: ProfileRecyclerItem,
        newItem: ProfileRecyclerItem
    ): Boolean {
        return oldItem == newItem
    }
}
