/*
 * Models each row of a profile or settings list as one subtype of a sealed class, holding the
 * resource ids (strings, colors, icons) and state a renderer needs for that row. Every subtype
 * hands a ProfileItemType to the base. Some subtypes take that type as an argument, so one shape
 * can serve several rows; others fix it, so their class alone identifies the row. Because the
 * hierarchy is sealed, a `when` over ProfileRecyclerItem can be exhaustive without an else branch.
 */
package com.solrolio.entity.recyclerView.profile

import com.solrolio.R
import com.solrolio.entity.profile.ProfileMenuItem
import com.solrolio.enums.ClockInMethod
import com.solrolio.enums.Industry
import com.solrolio.enums.LanguageType
import com.solrolio.enums.PayPeriod
import com.solrolio.enums.ProfileItemType
import com.solrolio.enums.PunchInType
import com.solrolio.enums.SettingsMode
import com.solrolio.enums.TimeReminderType
import com.solrolio.enums.UserRole
import com.solrolio.enums.ViewMode
import com.solrolio.enums.traveltime.TravelTimeAllocationType
import java.util.Date

/**
 * Subtypes that override type pass the same value to this constructor, so the base property and
 * the override always agree.
 */
sealed class ProfileRecyclerItem(open val type: ProfileItemType) {

    data class ProfileCardItem(
        override val type: ProfileItemType,
        val icon: Int,
        val title: Int,
        val subTitle: Int
    ) : ProfileRecyclerItem(type)

    data class ProfileLanguageItem(
        override val type: ProfileItemType, val title: Int, val isChecked: Boolean,
        val languageType: LanguageType
    ) : ProfileRecyclerItem(type)

    /**
     * data is the only var among these rows. Changing it alters this instance's equals and
     * hashCode, so a row that is mutated after being stored in a hash set or compared with an
     * earlier copy no longer matches it.
     */
    data class ProfileEditableItem(
        override val type: ProfileItemType, val isEditable: Boolean,
        val title: Int, var data: String?
    ) : ProfileRecyclerItem(type)

    /**
     * subTitle and description default to the empty_string resource id instead of being nullable,
     * so a renderer always has an id to resolve.
     */
    data class ProfileSwitchableWithDescriptionItem(
        override val type: ProfileItemType, val title: Int,
        val subTitle: Int = R.string.empty_string,
        val description: Int = R.string.empty_string,
        val isChecked: Boolean, val isEnabled: Boolean
    ) : ProfileRecyclerItem(type)

    /**
     * subTitleTextColor is a color resource id, defaulting to color_white when the caller gives
     * none.
     */
    data class ProfileClockInMethodItem(
        override val type: ProfileItemType, val title: Int, val subTitle: Int,
        val subTitleTextColor: Int = R.color.color_white, val clockInMethod: ClockInMethod,
        val viewMode: ViewMode
    ) : ProfileRecyclerItem(type)

    data class ProfileCompanyCamSyncItem(
        override val type: ProfileItemType, val isSynced: Boolean = false,
        val icon: Int, val requirement: Int = R.string.empty_string,
        val title: Int, val subtitle: Int
    ) : ProfileRecyclerItem(type)

    /**
     * Only isSynced varies here: the type is fixed to QUICK_BOOK_SYNC, and a default-constructed
     * row is unsynced.
     */
    data class ProfileQuickBookSyncItem(
        val isSynced: Boolean = false
    ) : ProfileRecyclerItem(ProfileItemType.QUICK_BOOK_SYNC)

    data class ProfileUserRoleItem(
        val userRole: UserRole
    ) : ProfileRecyclerItem(ProfileItemType.PROFILE_USER_ROLE)

    /**
     * A stateless object, so there is a single instance and every use of this row is the same
     * reference.
     */
    object ProfileCompanyQRItem : ProfileRecyclerItem(ProfileItemType.COMPANY_QR_CODE)

    data class ProfileTimerReminderItem(
        val timeReminderType: TimeReminderType
    ) : ProfileRecyclerItem(ProfileItemType.PROFILE_TIME_REMINDER)

    data class ProfileCompanyClockInSettingsSwitchableItem(
        override val type: ProfileItemType, val title: Int,
        val description: Int, val isChecked: Boolean
    ) : ProfileRecyclerItem(type)

    data class ProfileClockInSettingsSwitchableItem(
        override val type: ProfileItemType, val title: Int,
        val description: Int = R.string.empty_string, val isChecked: Boolean,
        val isBlocked: Boolean = false
    ) : ProfileRecyclerItem(type)

    /**
     * number is null by default, which keeps "no number" distinct from zero.
     */
    data class ProfileButtonItem(
        override val type: ProfileItemType, val title: Int,
        val subtitle: Int = R.string.empty_string,
        val description: Int, val buttonTextColor: Int, val isArrowDisplay: Boolean,
        val number: Int? = null
    ) : ProfileRecyclerItem(type)

    data class ProfileIndustriesItem(
        val title: Int,
        val isEditable: Boolean,
        val industries: List<Industry>
    ) : ProfileRecyclerItem(ProfileItemType.COMPANY_INDUSTRIES)

    /**
     * Both fields default to null, so this row can be built before any pay period or date has been
     * chosen.
     */
    data class ProfileItemPayPeriodItem(
        val payPeriodSelected: Date? = null,
        val payPeriod: PayPeriod? = null
    ) : ProfileRecyclerItem(ProfileItemType.PAY_PERIOD)

    /**
     * This row has the same fields as ProfileCompanyUnpaidBreakItem, but the two are separate data
     * classes, so instances of the two never compare equal even when their values match.
     */
    data class ProfileUnpaidBreakItem(
        val unpaidBreaksState: Boolean = false,
        val unpaidBreaksTimeMinutes: Long = 0L
    ) : ProfileRecyclerItem(ProfileItemType.PROFILE_UNPAID_BREAKS)

    data class ProfileCompanyUnpaidBreakItem(
        val unpaidBreaksState: Boolean = false,
        val unpaidBreaksTimeMinutes: Long = 0L
    ) : ProfileRecyclerItem(ProfileItemType.COMPANY_UNPAID_BREAKS)

    data class ProfileCompanyWorkingScheduleItem(
        val userRole: UserRole,
        val selectedDayOfWeek: List<Int>,
        val clockInTime: Date,
        val clockOutTime: Date,
        val isEarlyBirdModeEnabled: Boolean,
        val isAfterHoursModeEnabled: Boolean
    ) : ProfileRecyclerItem(ProfileItemType.COMPANY_WORKING_SCHEDULE)

    data class ProfileScreenInfoHeaderItem(
        val menuItem: ProfileMenuItem
    ) : ProfileRecyclerItem(ProfileItemType.SCREEN_INFO_HEADER)

    /**
     * The Boolean? flags default to null, leaving "not set" distinct from false.
     */
    data class ProfileHeadOfficeItem(
        val isHeadOfficeEnabled: Boolean,
        val headOfficeAddress: String? = null,
        val isBeginningOfDayEnabled: Boolean? = null,
        val isEndOfDayEnabled: Boolean? = null,
    ) : ProfileRecyclerItem(ProfileItemType.HEAD_OFFICE)

    data class ProfilePunchInTypeItem(
        val icon: Int,
        val title: Int,
        val subTitle: Int = R.string.empty_string,
        val description: Int = R.string.empty_string,
        val isChecked: Boolean,
        val punchInType: PunchInType,
        val isDefault: Boolean = false,
        val hasAllCheckListPermissions : Boolean = false
    ) : ProfileRecyclerItem(ProfileItemType.PUNCH_IN_TYPE)

    /**
     * This row carries the same schedule fields as ProfileCompanyWorkingScheduleItem, in a
     * different order, plus settingsMode. It is tagged PROFILE_WORKING_HOURS instead of
     * COMPANY_WORKING_SCHEDULE.
     */
    data class ProfileWorkingHoursItem(
        val clockInTime: Date,
        val clockOutTime: Date,
        val selectedDayOfWeek: List<Int>,
        val userRole: UserRole,
        val isEarlyBirdModeEnabled: Boolean,
        val isAfterHoursModeEnabled: Boolean,
        val settingsMode: SettingsMode
    ) : ProfileRecyclerItem(ProfileItemType.PROFILE_WORKING_HOURS)

    /**
     * travelTimeAllocationType is nullable, so a row can exist with no allocation chosen; the two
     * Boolean flags govern its visibility and editing separately.
     */
    data class ProfileTravelTimeItem(
        val travelTimeAllocationType: TravelTimeAllocationType?,
        val isChecked: Boolean,
        val isAllocationTypeEditable: Boolean,
        val isAllocationTypeVisible: Boolean
    ) : ProfileRecyclerItem(ProfileItemType.TRAVEL_TIME)

}
