/*
 * Builds one swipeable employee row. The constructor inflates the layout, looks up each child by
 * ID into an EmployeeListItemBinding, and applies the divider flags from styled attributes. bind
 * then fills the row from a User through private helpers: the project line, the role or permission
 * line, the active-punch label and colours, and the clocked-in time with the map button. What
 * shows depends on both the bound employee and currentUser. Taps go out through the callback
 * properties, which are read when the tap happens, so they can be assigned before or after bind.
 */
package com.solrolio.view.customView.employeeListItem

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.ClockInOutType
import com.solrolio.enums.PunchInType
import com.solrolio.enums.UserRole
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView
import com.solrolio.view.customView.swipeRecycler.SwipeLayout
import com.google.android.material.textview.MaterialTextView
import databinding.EmployeeListItemBinding
import extensions.isvalidPhoneNumber
import extensions.onClick
import app.ui.orFalse
import app.ui.setTextColorRes
import extensions.setTextRes
import javax.inject.Inject
import app.preferences.flow.AppPreferences
import app.core.DateTimeHelper
import views.BaseEmployeeListItemView

/**
 * Swipe row for one employee; the same instance can be bound again to a different User, so every
 * visible state is set or cleared in bind.
 */
internal class EmployeeListItemView(context: Context, attrs: AttributeSet) : BaseEmployeeListItemView(
    context, attrs
) {

    @Inject
    lateinit var appPreferences: AppPreferences
    /**
     * Read once at construction, so the role and permission checks in bind use this snapshot
     * rather than later changes to the stored user.
     */
    private val currentUser: User? = appPreferences.getUser()

    @Inject
    lateinit var dateTimeUtils: DateTimeHelper

    private val binding: EmployeeListItemBinding
    private val attributes: TypedArray

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes
        // this view's single child.
        val view: View = inflater.inflate(2131558875, this, false)
        addView(view)
        val blockOverlay: View = view.findChild(R.id.blockOverlay)
        val bottomDivider: View = view.findChild(R.id.bottomDivider)
        val bottomSpace: View = view.findChild(R.id.bottomSpace)
        val callCard: LinearLayoutCompat = view.findChild(R.id.callCard)
        // Views required by the layout but not kept in the binding
        view.findChild<AppCompatImageView>(R.id.callIcon)
        view.findChild<MaterialTextView>(R.id.callTV)
        val clockedInTimeTV: MaterialTextView = view.findChild(R.id.clockedInTimeTV)
        val clockedInTypeAndProjectTV: MaterialTextView = view.findChild(R.id.clockedInTypeAndProjectTV)
        view.findChild<AppCompatImageView>(R.id.deleteIcon)
        view.findChild<MaterialTextView>(R.id.deleteTV)
        val deleteCard: LinearLayoutCompat = view.findChild(R.id.deleteCard)
        val employeeAvatar: EmployeeAvatarView = view.findChild(R.id.employeeAvatar)
        val employeeNameTV: MaterialTextView = view.findChild(R.id.employeeNameTV)
        val employeeThirdLineTV: MaterialTextView = view.findChild(R.id.employeeThirdLineTV)
        view.findChild<Guideline>(R.id.guideline)
        val mainCard: ConstraintLayout = view.findChild(R.id.mainCard)
        val messageCard: LinearLayoutCompat = view.findChild(R.id.messageCard)
        view.findChild<AppCompatImageView>(R.id.messageIcon)
        view.findChild<MaterialTextView>(R.id.messageTV)
        val punchActionBtn: LinearLayoutCompat = view.findChild(R.id.punchActionBtn)
        view.findChild<AppCompatImageView>(R.id.punchActionIcon)
        val topDivider: View = view.findChild(R.id.topDivider)
        val warningTV: MaterialTextView = view.findChild(R.id.warningTV)
        // The cast needs the layout root to be a SwipeLayout; any other root type throws
        // ClassCastException at construction.
        binding = EmployeeListItemBinding(
            view as SwipeLayout,
            blockOverlay,
            bottomDivider,
            bottomSpace,
            callCard,
            clockedInTimeTV,
            clockedInTypeAndProjectTV,
            deleteCard,
            employeeAvatar,
            employeeNameTV,
            employeeThirdLineTV,
            mainCard,
            messageCard,
            punchActionBtn,
            topDivider,
            warningTV
        )

        // Index 1 drives the top divider and index 0 the bottom one, both defaulting to hidden;
        // bind later overwrites both, so these values only hold until the first bind.
        attributes = context.obtainStyledAttributes(attrs, R.styleable.EmployeeListItemView)
        binding.topDivider.isVisible = attributes.getBoolean(1, false)
        binding.bottomDivider.isVisible = attributes.getBoolean(0, false)
        // Recycled right after the two reads, so the attributes field must not be read after init.
        attributes.recycle()
    }

    /**
     * Fails at construction with the resource name of the first missing ID instead of returning
     * null, so a layout without any listed view cannot be used.
     */
    private fun <T : View> View.findChild(ids: Int): T = ViewBindings.findChildViewById(this, ids)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ids))

    /**
     * The first matching branch wins. A punch that was both edited and clocked in outside gets the
     * edited pair, because the edited check comes first. With no active punch it returns early,
     * and warningTV keeps whatever colours it already had.
     */
    private fun setActivePunchColors(employee: User) {
        val activePunch = employee.activePunch ?: return
        // text color to background tint
        val (first, second) = when {
            activePunch.punchWasEdited -> 2131099777 to 2131099861
            activePunch.isPunchSplit() -> 2131099777 to 2131099861
            activePunch.isPunchClockInOutNoGPS() -> 2131099782 to 2131100565
            activePunch.isPunchInOutside() -> 2131099803 to 2131100571
            activePunch.isPunchClockInOutGPS() -> 2131101125 to 2131099883
            activePunch.isPunchClockInOutAuto() -> 2131099759 to 2131099685
            else -> 2131099777 to 2131099861
        }
        binding.warningTV.setTextColorRes(first)
        binding.warningTV.backgroundTintList = ContextCompat.getColorStateList(binding.warningTV.context, second)
    }

    /**
     * The branches run in the same order as setActivePunchColors, so each label stays paired with
     * the colours chosen for the same case.
     */
    private fun setActivePunchLabel(employee: User) {
        val activePunch = employee.activePunch ?: return
        val label = when {
            activePunch.punchWasEdited -> 2132017662
            activePunch.isPunchSplit() -> 2132018282
            activePunch.isPunchClockInOutNoGPS() -> ClockInOutType.NO_GPS.description
            activePunch.isPunchInOutside() -> 2132018267
            activePunch.isPunchClockInOutGPS() -> ClockInOutType.MANUAL.description
            activePunch.isPunchClockInOutAuto() -> ClockInOutType.AUTO.description
            else -> 2132017717
        }
        binding.warningTV.setTextRes(label)
    }

    private fun setProjectName(employee: User) {
        binding.clockedInTypeAndProjectTV.text = employee.activePunch?.project?.getNameForDisplay()
        // Hidden whenever there is no active punch, even though the text is already null in that
        // case.
        binding.clockedInTypeAndProjectTV.isVisible = employee.activePunch != null
    }

    /**
     * With ignoreRolePermissions the role name is always shown. Otherwise a null punchInType gives
     * the fixed text in the first branch. AUTO or MANUAL with its permission off gives the fixed
     * text in the last branch. Any other type, or a permission that is on, shows the role name
     * with its secondary colour and font.
     */
    private fun setThirdLineText(employee: User) {
        val permissionsEnabled = if (employee.ignoreRolePermissions()) true
        else when (employee.punchInType) {
            PunchInType.AUTO -> employee.isAutoPunchInPermissionsEnabled()
            PunchInType.MANUAL -> employee.isManualPunchInPermissionsEnabled()
            else -> true
        }
        if (employee.punchInType == null && !employee.ignoreRolePermissions()) {
            binding.employeeThirdLineTV.setText(2132018268)
            binding.employeeThirdLineTV.setTextColor(binding.root.context.getColor(2131099773))
        } else if (permissionsEnabled) {
            binding.employeeThirdLineTV.setText(employee.roleBasedOnStatus.roleName)
            val secondaryColor = binding.root.context.getColor(employee.roleBasedOnStatus.roleSecondaryColorRes)
            binding.employeeThirdLineTV.setTextColor(secondaryColor)
            binding.employeeThirdLineTV.typeface = ResourcesCompat.getFont(binding.root.context, employee.roleBasedOnStatus.fontRes)
        } else {
            binding.employeeThirdLineTV.setText(2132018026)
            binding.employeeThirdLineTV.setTextColorRes(2131099773)
        }
    }

    private fun setupActivePunchViewIfAvailable(activePunch: Punch?) {
        // Owners, managers, and the punch's own user always see it. Anyone else needs the
        // viewEmployeeClockedIn permission, which counts as false when missing.
        val showActivePunch = if (currentUser?.role == UserRole.OWNER || currentUser?.role == UserRole.MANAGER || currentUser?.id == activePunch?.userId) true
        else currentUser?.permissions?.punchIn?.viewEmployeeClockedIn ?: false
        // Both conditions are needed: with no active punch the button stays hidden whatever the
        // viewer's role.
        binding.punchActionBtn.isVisible = activePunch != null && showActivePunch
        // With no active punch the formatter receives an empty string, so the time text is still
        // reset on every bind.
        binding.clockedInTimeTV.text = dateTimeUtils.formatTime(activePunch?.clockedInAt.orEmpty()) //clocked in at
    }


    /**
     * showDivider3 drives bottomSpace and showDivider4 the top divider, while isFirst hides the
     * bottom divider and gates the delete card. The helpers run after the name and avatar are set,
     * and their order does not matter because each writes different views.
     */
    fun bind(
        employee: User,
        isFirst: Boolean,
        showDivider3: Boolean,
        showDivider4: Boolean,
    ) {
        val activePunch = employee.activePunch
        binding.bottomSpace.isVisible = showDivider3
        binding.topDivider.isVisible = showDivider4
        // The listener is always set, but the tap is ignored for a non-editable employee. That
        // matches the block overlay shown below.
        binding.mainCard.onClick {
            if (employee.isEditable) onEmployeeClicked(employee)
        }

        // The listener is cleared in the else branch so a rebound row cannot open the map for a
        // previous employee's punch.
        if (activePunch != null && employee.roleBasedOnStatus != UserRole.UNASSIGNED) binding.punchActionBtn.onClick {
            onOpenMapClicked(activePunch)
        } else binding.punchActionBtn.setOnClickListener(null)
        binding.employeeAvatar.bindEmployee(
            employee.roleBasedOnStatus, employee.name, employee.photoURL, employee.roleBasedOnStatus.roleBadgeRes, employee.showMissingPermissionErrorIcon()
        )

        // Overrides the bottom divider value read from attributes in init.
        binding.bottomDivider.isVisible = !isFirst
        binding.blockOverlay.isVisible = !employee.isEditable
        binding.employeeNameTV.text = employee.name
        setProjectName(employee)
        setThirdLineText(employee)
        setActivePunchLabel(employee)
        setActivePunchColors(employee)
        setupActivePunchViewIfAvailable(activePunch)
        //removal
        currentUser?.let {
            binding.deleteCard.isVisible = it.permissions.crew?.editCrew.orFalse() && isFirst
        }

        // One check drives both contact actions, so call and message always appear or hide
        // together.
        val hasValidPhone = employee.phone.isvalidPhoneNumber()
        binding.callCard.isVisible = hasValidPhone
        binding.messageCard.isVisible = hasValidPhone
        // These listeners are attached even while the cards are hidden; they fire only once a card
        // is visible.
        binding.deleteCard.onClick { onEmployeeRemoved(employee) }
        binding.callCard.onClick { onEmployeeCallClicked(employee.phone) }
        binding.messageCard.onClick { onEmployeeTextClicked(employee.phone) }
    }


    // region Callbacks
    var onEmployeeClicked: ((User) -> Unit) = {
        //nop
    }
    var onEmployeeRemoved: ((User) -> Unit) = {
        //nop
    }
    var onEmployeeCallClicked: ((String) -> Unit) = {
        //nop
    }
    var onEmployeeTextClicked: ((String) -> Unit) = {
        //nop
    }
    var onOpenMapClicked: ((Punch) -> Unit) = {
        //nop
    }
    // endregion
}
