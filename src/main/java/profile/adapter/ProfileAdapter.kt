package profile.adapter

import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.materialswitch.MaterialSwitch
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.settings.adapter.PayPeriodChangeListener
import app.ui.setOnSingleClick
import com.solrolio.R
import app.ui.setPhoneNumberText
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ClockInMethod
import com.solrolio.enums.LanguageType
import com.solrolio.enums.PunchInType
import com.solrolio.enums.PayPeriod
import com.solrolio.enums.ViewMode
import com.solrolio.enums.ProfileItemType
import obnovex.ProfileItemDiffCallback
import java.text.DateFormatSymbols

/**
 * Rows of a profile screen: the screen header, editable values (title and value; a tap on an
 * editable row opens its editor), the user's role, the app's languages (a tap chooses one) and the
 * company's clock-in method (a tap opens its picker); on the company info screen, the company's
 * QR code, industries, head office (set up or edit) and pay period.
 */
class ProfileAdapter(
    private val onCompanyAlternateToggled: () -> Unit = {},
    private val onCompanyNotify: () -> Unit = {},
    private val onCompanyBlockedMessage: () -> Unit = {},
    private val onLanguageSelected: (LanguageType) -> Unit = {},
    private val onClockInClick: (ClockInMethod) -> Unit = {},
    private val onPunchInTypeClick: (PunchInType) -> Unit = {},
    private val onPunchInTypeInfoClick: (PunchInType) -> Unit = {},
    private val onReminderPermissionClick: () -> Unit = {},
    private val onLocationReminderClick: (Boolean) -> Unit = {},
    private val companyClickListener: () -> Unit = {},
    private val headOfficeClickListener: () -> Unit = {},
    private val datePickerClickListener: () -> Unit = {},
    private val payPeriodChangeListener: (Pair<PayPeriod, PayPeriod>) -> Unit = {},
    private val onCompanyInfoClickListener: () -> Unit = {},
    private val onPayPeriodClickListener: () -> Unit = {},
    private val onInfoCompanyClickListener: () -> Unit = {},
    private val onViewModeClickListener: (ViewMode) -> Unit = {},
    private val startOfDayTimeClickListener: (Boolean) -> Unit = {},
    private val breakEndOfDayTimeClickListener: (Boolean) -> Unit = {},
    private val onDetailedTooltip: () -> Unit = {},
    // The work schedule screen's rows (ProfileWorkScheduleSettings).
    private val onCompanyNameClick: () -> Unit = {},
    private val onOwnerEmailClick: () -> Unit = {},
    private val onResetSettingsClick: () -> Unit = {},
    private val onLocationReminderToggled: (Boolean) -> Unit = {},
    private val onAutoClockInToggled: (Boolean) -> Unit = {},
    private val onHeadOfficeStartToggled: (Boolean) -> Unit = {},
    private val onClockOutClick: () -> Unit = {},
    private val onRoundingToggled: (Boolean) -> Unit = {},
    private val onPayPeriodClick: () -> Unit = {},
    private val onUnpaidBreaksToggled: (Boolean) -> Unit = {},
    // The employee work schedule screen's reset card.
    private val onPrecisionInfoClick: () -> Unit = {},
    // The permission settings screen's switches: the state asked for and the row's type.
    private val onPermissionToggled: (Boolean, ProfileItemType) -> Unit = { _, _ -> },
    // The manage-account screen's button row.
    private val onRetryClick: () -> Unit = {},
    // The connected-software screen's rows: a tap on the row connects or disconnects, its action syncs.
    private val onItemClick: (ProfileItemType) -> Unit = {},
    private val onActionClick: (ProfileItemType) -> Unit = {},
    // The project settings screen's switches with a description: the state asked for and the row's type.
    private val onMappedListener: (Boolean, ProfileItemType) -> Unit = { _, _ -> }
) : ListAdapter<ProfileRecyclerItem, ProfileAdapter.RowViewHolder>(ProfileItemDiffCallback()) {

    private val payPeriodButtons = listOf(R.id.rbWeekly to PayPeriod.WEEKLY, R.id.rbBiWeekly to PayPeriod.BI_WEEKLY,
        R.id.rbSemiMonthly to PayPeriod.SEMI_MONTHLY, R.id.rbMonthly to PayPeriod.MONTHLY)

    /** Binds every row again from its item, undoing a switch the user flipped that was not applied. */
    fun resetViews() = notifyDataSetChanged()

    class RowViewHolder(val root: LinearLayout, val title: TextView, val value: TextView, val extra: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val context = parent.context
        val title = TextView(context)
        val value = TextView(context)
        val extra = TextView(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(value)
            addView(extra)
        }
        return RowViewHolder(root, title, value, extra)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        holder.value.text = null
        holder.extra.text = null
        holder.title.setOnClickListener(null)
        holder.value.setOnClickListener(null)
        holder.extra.setOnClickListener(null)
        holder.root.setOnClickListener(null)
        holder.root.isActivated = false
        // The pay period's group and the switches the last bind added.
        holder.root.removeViews(3, holder.root.childCount - 3)
        when (val item = getItem(position)) {
            is ProfileRecyclerItem.ProfileScreenInfoHeaderItem -> holder.title.setText(item.menuItem.title)
            is ProfileRecyclerItem.ProfileUserRoleItem -> holder.title.setText(item.userRole.roleName)
            is ProfileRecyclerItem.ProfileEditableItem -> {
                holder.title.setText(item.title)
                val data = item.data
                if (item.type == ProfileItemType.PHONE_NUMBER && data != null) holder.value.setPhoneNumberText(data)
                else holder.value.text = data
                val edit: (() -> Unit)? = when (item.type) {
                    ProfileItemType.YOUR_NAME -> onCompanyNotify
                    ProfileItemType.PHONE_NUMBER -> onCompanyBlockedMessage
                    ProfileItemType.OWNER_EMAIL -> onCompanyAlternateToggled
                    ProfileItemType.COMPANY_NAME -> onInfoCompanyClickListener
                    else -> null
                }
                if (item.isEditable && edit != null) holder.root.setOnSingleClick { edit() }
            }
            is ProfileRecyclerItem.ProfileLanguageItem -> {
                holder.title.setText(item.title)
                holder.root.isActivated = item.isChecked
                holder.root.setOnSingleClick { onLanguageSelected(item.languageType) }
            }
            is ProfileRecyclerItem.ProfileClockInMethodItem -> {
                holder.title.setText(item.title)
                holder.value.setText(item.subTitle)
                holder.root.setOnSingleClick { onClockInClick(item.clockInMethod) }
            }
            is ProfileRecyclerItem.ProfilePunchInTypeItem -> {
                holder.title.setText(item.title)
                holder.value.setText(item.subTitle)
                holder.root.isActivated = item.isChecked
                holder.root.setOnSingleClick { onPunchInTypeClick(item.punchInType) }
                holder.value.setOnSingleClick { onPunchInTypeInfoClick(item.punchInType) }
            }
            is ProfileRecyclerItem.ProfileTimerReminderItem -> {
                holder.title.setText(R.string.clock_in_time_reminder_title)
                holder.root.setOnSingleClick { onReminderPermissionClick() }
            }
            is ProfileRecyclerItem.ProfileCompanyQRItem -> {
                holder.title.setText(R.string.company_qr_code)
                holder.root.setOnSingleClick { companyClickListener() }
            }
            is ProfileRecyclerItem.ProfileIndustriesItem -> {
                holder.title.setText(item.title)
                val context = holder.root.context
                holder.value.text = item.industries.joinToString { context.getString(it.nameRes) }
                if (item.isEditable) holder.root.setOnSingleClick { onCompanyInfoClickListener() }
            }
            is ProfileRecyclerItem.ProfileHeadOfficeItem -> {
                holder.title.setText(if (item.isHeadOfficeEnabled) R.string.head_office_edit_label else R.string.head_office_create_label)
                holder.value.text = item.headOfficeAddress
                holder.root.setOnSingleClick { onViewModeClickListener(if (item.isHeadOfficeEnabled) ViewMode.EDIT else ViewMode.SETUP) }
                // Once set up, its start-of-day clock-in and end-of-day clock-out switches.
                item.isBeginningOfDayEnabled?.let { addSwitch(holder, R.string.head_office_start_of_day, it, startOfDayTimeClickListener) }
                item.isEndOfDayEnabled?.let { addSwitch(holder, R.string.head_office_end_of_day, it, breakEndOfDayTimeClickListener) }
            }
            is ProfileRecyclerItem.ProfileItemPayPeriodItem -> {
                holder.title.setText(R.string.pay_period_row_title)
                holder.root.setOnSingleClick { onPayPeriodClickListener() }
                // The current period's start date: a tap opens the date picker.
                item.payPeriodSelected?.let { date ->
                    holder.value.text = DateFormat.getDateFormat(holder.root.context).format(date)
                    holder.value.setOnSingleClick { datePickerClickListener() }
                }
                // Once a period is set, the row offers the four periods; picking another asks to confirm the change.
                item.payPeriod?.let { current ->
                    val group = RadioGroup(holder.root.context).apply { tag = PayPeriodChangeListener::class }
                    payPeriodButtons.forEach { (id, period) ->
                        group.addView(RadioButton(group.context).apply { this.id = id; setText(period.payPeriodName) })
                    }
                    group.check(payPeriodButtons.first { it.second == current }.first)
                    group.setOnCheckedChangeListener(PayPeriodChangeListener(item, payPeriodChangeListener))
                    holder.root.addView(group)
                }
            }
            // Work schedule: the start time (its time picker), the end time (its time picker) and the work days (their picker).
            is ProfileRecyclerItem.ProfileWorkingHoursItem -> {
                val context = holder.root.context
                val timeFormat = DateFormat.getTimeFormat(context)
                holder.title.text = context.getString(R.string.work_schedule_clock_in, timeFormat.format(item.clockInTime))
                holder.value.text = context.getString(R.string.work_schedule_clock_out, timeFormat.format(item.clockOutTime))
                holder.extra.text = item.selectedDayOfWeek.sorted().joinToString(", ") { DateFormatSymbols.getInstance().shortWeekdays[it] }
                // The clock-in time row names no clock-in method.
                holder.title.setOnSingleClick { onClockInClick(ClockInMethod.NOT_SET) }
                holder.value.setOnSingleClick { onPayPeriodClick() }
                holder.extra.setOnSingleClick { onClockOutClick() }
                // Early bird and after hours: the work schedule screens pass these toggles as onLocationReminderToggled and onAutoClockInToggled.
                addSwitch(holder, R.string.schedule_early_bird, item.isEarlyBirdModeEnabled, onLocationReminderToggled)
                addSwitch(holder, R.string.schedule_after_hours, item.isAfterHoursModeEnabled, onAutoClockInToggled)
            }
            is ProfileRecyclerItem.ProfileUnpaidBreakItem -> {
                holder.title.setText(R.string.work_schedule_unpaid_breaks)
                holder.value.text = holder.root.context.getString(R.string.work_schedule_minutes, item.unpaidBreaksTimeMinutes.toInt())
                holder.root.isActivated = item.unpaidBreaksState
                holder.title.setOnSingleClick { onUnpaidBreaksToggled(!item.unpaidBreaksState) }
                holder.value.setOnSingleClick { onCompanyNameClick() }
            }
            is ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem -> {
                holder.title.setText(item.title)
                holder.root.isActivated = item.isChecked
                if (item.type == ProfileItemType.ROUNDING) holder.root.setOnSingleClick { onRoundingToggled(!item.isChecked) }
                else if (item.type.name.startsWith("PERMISSIONS_")) holder.root.setOnSingleClick { onPermissionToggled(!item.isChecked, item.type) }
            }
            is ProfileRecyclerItem.ProfileSwitchableWithDescriptionItem -> {
                holder.title.setText(item.title)
                holder.value.setText(item.subTitle)
                holder.extra.setText(item.description)
                holder.root.isActivated = item.isChecked
                // The row acts as the switch: it keeps the state flipped to until resetViews binds the item again.
                if (item.isEnabled) holder.root.setOnSingleClick { row ->
                    row.isActivated = !row.isActivated
                    onMappedListener(row.isActivated, item.type)
                }
            }
            is ProfileRecyclerItem.ProfileButtonItem -> {
                holder.title.setText(item.title)
                holder.value.setText(item.subtitle)
                holder.extra.setText(item.description)
                holder.extra.setOnSingleClick { onRetryClick() }
                // The work schedule screen's time off policy row opens the policies (its screen names this callback onOwnerEmailClick).
                if (item.type == ProfileItemType.TIME_OFF_POLICY) holder.root.setOnSingleClick { onOwnerEmailClick() }
            }
            is ProfileRecyclerItem.ProfileCardItem -> {
                holder.title.setText(item.title)
                holder.value.setText(item.subTitle)
                holder.root.setOnSingleClick { onPrecisionInfoClick() }
            }
            is ProfileRecyclerItem.ProfileQuickBookSyncItem ->
                bindSync(holder, item.type, R.string.quickbooks_title, item.isSynced)
            is ProfileRecyclerItem.ProfileCompanyCamSyncItem ->
                bindSync(holder, item.type, item.title, item.isSynced)
            else -> holder.title.text = null
        }
    }

    /** An integration's row: its name and state (a tap connects or disconnects) and, once connected, its sync action. */
    private fun bindSync(holder: RowViewHolder, type: ProfileItemType, title: Int, isSynced: Boolean) {
        holder.title.setText(title)
        holder.value.setText(if (isSynced) R.string.integration_connected else R.string.integration_connect)
        holder.root.setOnSingleClick { onItemClick(type) }
        if (isSynced) {
            holder.extra.setText(R.string.sync)
            holder.extra.setOnSingleClick { onActionClick(type) }
        }
    }

    /** A switch under the row's texts, showing [checked]; a tap hands the new state to [onToggled]. */
    private fun addSwitch(holder: RowViewHolder, label: Int, checked: Boolean, onToggled: (Boolean) -> Unit) =
        holder.root.addView(MaterialSwitch(holder.root.context).apply {
            setText(label)
            isChecked = checked
            setOnCheckedChangeListener { _, isOn -> onToggled(isOn) }
        })

    /** Redraws the rows, so their switches show the permissions as they are now. */
    fun refreshLocationSwitchers() = notifyDataSetChanged()
}
