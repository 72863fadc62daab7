/*
 * Renders one project as a swipeable card: name, address, status date, head-office or supplier
 * icon, avatars of clocked-in users, and a swipe menu with pin, edit, complete/move and delete
 * actions. Three binders drive it: bindProject for select mode, setProject for the default list
 * card, and setUserActiveProject for the active card. Each binder first copies the punch metadata
 * and the head-office and supplier flags into fields, then runs the shared setup helpers, then
 * picks a background. onSwipe reads those same fields later to swap the action layout between
 * normal and edit-mode backgrounds.
 */
package com.solrolio.view.customView.projectSwipeCardView

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solrolio.R
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.entity.punch.PunchMetaData
import com.solrolio.entity.user.BaseUser
import com.solrolio.enums.ProjectCardMode
import com.solrolio.enums.ProjectStatus
import com.solrolio.enums.UserRole
import com.solrolio.enums.project.ProjectItemType
import com.solrolio.view.customView.swipeRecycler.SwipeLayout
import com.google.android.material.card.MaterialCardView
import app.core.DateTimeHelper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SwipeCardItemBinding
import app.image.ImageLoadOptions
import javax.inject.Inject
import app.preferences.flow.AppPreferences
import app.ui.LocationAddressFormatter
import app.ui.loadUrlWithTransform
import app.ui.setOnSingleClick
import app.ui.setTextColorRes

/**
 * The card acts as the listener for its own inner swipe layout, and is registered only while it is
 * attached to a window.
 */
@AndroidEntryPoint
class ProjectSwipeCardView :
    Hilt_ProjectSwipeCardView,
    SwipeLayout.Listener {

    /**
     * Formats the start, created and completed dates in setupStatusSection.
     */
    @Inject
    lateinit var dateTimeUtils: DateTimeHelper

    /**
     * Source of the current user. isRestrictedUser and containsCurrentUser read it on every call,
     * so their answers follow whichever user is stored at that moment.
     */
    @Inject
    lateinit var appPreferences: AppPreferences


    /**
     * Cached from the last bound project because updateCardBackground and onSwipe run without the
     * wrapper; onSwipe in particular fires long after binding.
     */
    private var punchMetaData: PunchMetaData? = null

    /**
     * Copied from the project on each bind; they choose the ProjectItemType branch and the type
     * icon image, so they must be set before those helpers run.
     */
    private var headOffice = false
    private var supplier = false

    /**
     * Read once in the property initializer and not refreshed by later binds. It gates both which
     * menu cards are visible and which click listeners get installed.
     */
    val projectPermission = appPreferences.getUser()?.permissions?.projectPermission

    private val binding: SwipeCardItemBinding

    /**
     * Host-supplied callbacks. A null callback makes the tap do nothing, because every call site
     * uses a safe invoke.
     */
    var pinClick: ((ProjectAdapterWrapper) -> Unit)? = null
    var editClick: ((Project) -> Unit)? = null
    var completeOrMoveClick: ((Project) -> Unit)? = null
    var deleteClick: ((Project) -> Unit)? = null
    var mapClick: ((Location) -> Unit)? = null
    var itemClick: ((Pair<String, Boolean>) -> Unit)? = null

    /**
     * Used as a zero stroke width in initCardStyle.
     */
    companion object {
        const val NONE = 0
    }

    /**
     * The action icon always offers the opposite of the current state. A pinned card shows the
     * unpin icon and text, and an unpinned card shows pin.
     */
    private fun setupPinButtonState(pinned: Boolean) {
        binding.apply {
            icPinnedProject.visibility = if (pinned) VISIBLE else GONE
            amountLabel.run {
                rightIcon.run {
                    if (pinned) {
                        setImageResource(R.drawable.ic_unpin)
                        setText(R.string.project_unpin)
                    } else {
                        setImageResource(R.drawable.ic_pin)
                        setText(R.string.project_pin)
                    }
                }
            }
        }
    }

    /**
     * The left icon is loaded from the string that LocationAddressFormatter builds from the
     * project's location. The address row is hidden when the address is blank, which includes
     * whitespace-only text.
     */
    private fun setupProjectMainData(it: ProjectAdapterWrapper) {
        binding.apply {
            leftIcon.loadUrlWithTransform(
                LocationAddressFormatter.format(it.project.location, context),
                null,
                ImageLoadOptions()
            )
            projectName.text = it.project.projectName
            projectAddress.run {
                it.project.projectAddress.also { address ->
                    text = address
                    visibility = if (address.isNotBlank()) VISIBLE else GONE
                }
            }
        }
    }

    /**
     * Works in two stages: resolve a ProjectItemType by priority, then map it to a drawable. The
     * priority is clocked-in, then active, then pinned or type. Example: a non-restricted user
     * views a pinned head-office card with isWhiteCard false, and two active users exist, neither
     * of them the current user. hasClockedInUsers is false and hasActive is true, so
     * HEAD_OFFICE_ACTIVE is chosen, which maps to bg_project_item_active.
     */
    fun updateCardBackground(
        it: ProjectAdapterWrapper?,
        isWhiteCard: Boolean
    ) {
        // A null wrapper counts as not pinned.
        val isPinned = it?.isPinned == true
        // Restricted users see a project as active only when they are themselves clocked in on it.
        // Everyone else sees it as active when anyone is.
        val hasActive =
            if (isRestrictedUser())
                punchMetaData?.activeUsers?.containsCurrentUser() ?: false
            else
                !punchMetaData?.activeUsers.isNullOrEmpty()
        // Unlike hasActive, this flag always checks for the current user, whatever the role.
        val hasClockedInUsers = (punchMetaData?.activeUsers ?: emptyList()).containsCurrentUser()

        // With isWhiteCard true, only one of the three base types can result, so the drawable
        // below is always bg_project_item_base.
        val resolvedType = when {
            isWhiteCard -> when {
                headOffice && !isPinned -> ProjectItemType.HEAD_OFFICE_BASE
                supplier && !isPinned -> ProjectItemType.SUPPLIER_BASE
                else -> ProjectItemType.BASE
            }

            hasClockedInUsers && headOffice -> ProjectItemType.HEAD_OFFICE_CLOCKED_IN
            hasClockedInUsers && supplier -> ProjectItemType.SUPPLIERS_CLOCKED_IN
            hasClockedInUsers -> ProjectItemType.BASE_CLOCKED_IN

            hasActive && headOffice -> ProjectItemType.HEAD_OFFICE_ACTIVE
            hasActive && supplier -> ProjectItemType.SUPPLIER_ACTIVE
            hasActive -> ProjectItemType.BASE_ACTIVE

            headOffice && isPinned -> ProjectItemType.PINNED_HEAD_OFFICE
            headOffice && !isPinned -> ProjectItemType.HEAD_OFFICE_BASE

            supplier && isPinned -> ProjectItemType.PINNED_SUPPLIER
            supplier && !isPinned -> ProjectItemType.SUPPLIER_BASE

            isPinned -> ProjectItemType.PINNED_BASE
            else -> ProjectItemType.BASE
        }

        // Only the active and clocked-in types get their own drawables. Pinned, head-office and
        // supplier base types all share the base background.
        val cardBgRes = when (resolvedType) {
            ProjectItemType.BASE_ACTIVE,
            ProjectItemType.HEAD_OFFICE_ACTIVE,
            ProjectItemType.SUPPLIER_ACTIVE -> R.drawable.bg_project_item_active

            ProjectItemType.BASE_CLOCKED_IN,
            ProjectItemType.HEAD_OFFICE_CLOCKED_IN,
            ProjectItemType.SUPPLIERS_CLOCKED_IN -> R.drawable.bg_project_item_with_clocked_in_users

            else -> R.drawable.bg_project_item_base
        }

        // This is the same view whose background onSwipe swaps. The tag that onSwipe uses as its
        // edit-mode marker is left untouched here.
        binding.actionLayout.setBackgroundResource(cardBgRes)
    }


    /**
     * Both constructors inflate the item layout with this view as the parent, then apply the fixed
     * card styling.
     */
    constructor(context: Context) : super(context, null, 0) {
        binding = SwipeCardItemBinding.inflate(LayoutInflater.from(context), this)
        initCardStyle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = SwipeCardItemBinding.inflate(LayoutInflater.from(context), this)
        initCardStyle()
    }

    /**
     * Closes an open swipe menu with animation first, so a card that is rebound while its menu is
     * open does not keep showing that menu. Statuses other than ADDED, STARTED and COMPLETED leave
     * every view in this section as the previous bind left it.
     */
    fun setupStatusSection(project: Project) {
        binding.apply {

            if (swipeRoot.isStartMenuOpened || swipeRoot.isEndMenuOpened) {
                swipeRoot.closeMenu(true)
            }


            when (project.status) {
                // No text color is set in this branch, so the status text keeps the color applied
                // by setTextColors or an earlier bind.
                ProjectStatus.ADDED -> {
                    statusProjectText.text = String.format(
                        "%s %s",
                        context.getString(R.string.project_start_at),
                        dateTimeUtils.formatWithOrdinalSuffix(project.startedDate)
                    )
                    statusIcon.setImageResource(R.drawable.ic_calendar)
                    pinCard.visibility = VISIBLE
                    editCard.visibility =
                        if (projectPermission?.editProject == true) VISIBLE else GONE
                    // The complete action stays hidden for head-office and supplier projects, even
                    // when the user has move permission.
                    completeCard.visibility =
                        if (projectPermission?.moveProject == true && !project.isHeadOffice && !project.isSupplier) VISIBLE else GONE
                    deleteCard.visibility =
                        if (projectPermission?.deleteProject == true) VISIBLE else GONE

                    dateLabel.text = context.getString(R.string.move_in_progress)
                    detailLabel.text = context.getString(R.string.delete_in_progress)
                }

                // STARTED shows the creation date rather than the start date, in the active note
                // color.
                ProjectStatus.STARTED -> {
                    statusProjectText.text = String.format(
                        "%s %s", context.getString(R.string.project_created_at),
                        dateTimeUtils.formatWithOrdinalSuffix(project.createdAt)
                    )
                    statusProjectText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.invite_note_active
                        )
                    )
                    statusIcon.setImageResource(R.drawable.ic_calendar)
                    pinCard.visibility = VISIBLE
                    editCard.visibility =
                        if (projectPermission?.editProject == true) VISIBLE else GONE
                    completeCard.visibility =
                        if (projectPermission?.moveProject == true && !project.isHeadOffice && !project.isSupplier) VISIBLE else GONE

                    deleteCard.visibility =
                        if (projectPermission?.deleteProject == true) VISIBLE else GONE

                    dateLabel.text =
                        context.getString(R.string.move_in_progress)
                    detailLabel.text = context.getString(R.string.delete_in_progress)
                }

                // COMPLETED hides edit and pin. Move here needs only the permission, whatever the
                // project type. detailLabel is not set, so it keeps its earlier text.
                ProjectStatus.COMPLETED -> {
                    statusProjectText.text = String.format(
                        "%s %s",
                        context.getString(R.string.project_completed_at),
                        dateTimeUtils.formatWithOrdinalSuffix(project.completedDate)
                    )
                    statusProjectText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.status_completed_color
                        )
                    )

                    statusIcon.setImageResource(R.drawable.ic_calendar_check)
                    completeCard.visibility =
                        if (projectPermission?.moveProject == true) VISIBLE else GONE
                    deleteCard.visibility =
                        if (projectPermission?.deleteProject == true) VISIBLE else GONE
                    editCard.visibility = GONE
                    pinCard.visibility = GONE
                    dateLabel.text = context.getString(R.string.move_completed)
                }

                else -> {}
            }
        }
    }

    /**
     * Hides the overflow counter and restores the 15dp end margin. requestLayout is needed because
     * the layout params are changed in place, and that alone does not trigger a new layout pass.
     */
    fun resetAvatarMargin() {
        binding.apply {
            employeeWorkOverCount.visibility = GONE
            val layoutParams0 =
                avatarsLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams0.marginEnd = context.resources.getDimensionPixelOffset(R.dimen._15dp)
            avatarsLayout.requestLayout()
        }
    }

    /**
     * Each lambda captures the wrapper passed in, so a click reports the data from the most recent
     * bind. Edit, move and delete listeners are installed only when the matching permission is
     * true. With null permissions, none of those three is set.
     */
    fun bindClickListeners(wrapper: ProjectAdapterWrapper) {

        // Evaluated once at bind time, so the completed flag sent by itemClick changes only after
        // a rebind.
        val isProjectCompleted = wrapper.project.status == ProjectStatus.COMPLETED

        binding.apply {

            pinCard.setOnSingleClick {
                pinClick?.invoke(wrapper)
            }

            // Edit
            projectPermission?.let { permission ->
                if (permission.editProject) editCard.setOnSingleClick { editClick?.invoke(wrapper.project) }
            }

            // Complete/Move
            projectPermission?.let { permission ->
                if (permission.moveProject) completeCard.setOnSingleClick { completeOrMoveClick?.invoke(wrapper.project) }
            }

            projectPermission?.let { permission ->
                if (permission.deleteProject) deleteCard.setOnSingleClick { deleteClick?.invoke(wrapper.project) }
            }

            binding.map.setOnSingleClick {
                mapClick?.invoke(wrapper.project.location)
            }

            // Sends the project id paired with true for a completed project and false otherwise.
            mainView.setOnSingleClick {
                itemClick?.invoke(wrapper.project._id to isProjectCompleted)
            }
        }
    }

    /**
     * Fills the parent's width and wraps the content height, with a white background, 14dp corner
     * radius, no elevation, zero stroke and compat padding. Both constructors call it.
     */
    fun initCardStyle() {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        radius = resources.getDimension(R.dimen._14dp)
        cardElevation=0f
        strokeWidth = NONE
        useCompatPadding = true
    }

    /**
     * Returns true only when the stored user lacks viewEmployeeClockedIn and has one of the four
     * listed roles. A missing user gives false. Example: a LABOURER with viewEmployeeClockedIn
     * false is restricted; the same user with that flag true is not.
     */
    fun isRestrictedUser(): Boolean {
       return appPreferences.getUser()?.let { user ->
            user.permissions.punchIn.viewEmployeeClockedIn.not() &&
                    (user.role == UserRole.LABOURER ||
                            user.role == UserRole.NON_APP_USER ||
                            user.role == UserRole.UNASSIGNED ||
                            user.role == UserRole.INVITED)
        } ?: false
    }
    /**
     * Matches users by id against the stored user. An empty list or a missing stored user gives
     * false. Because this is declared as a member extension, it can only be called inside this
     * view.
     */
    fun List<BaseUser>.containsCurrentUser(): Boolean {
        return appPreferences.getUser()?.let { user ->
            find { it.id == user.id } != null
        } ?: false
    }

    /**
     * Select-mode binding. The fields are assigned first because setupProjectTypeIcon and
     * updateCardBackground read them. The pin button state is not touched here, and the text uses
     * the non-white colors.
     */
    fun bindProject(data: ProjectAdapterWrapper) {

        punchMetaData = data.project.punchMetaData
        headOffice = data.project.isHeadOffice
        supplier = data.project.isSupplier

        applyCardMode(ProjectCardMode.SELECT)

        setupProjectMainData(data)
        setupProjectTypeIcon(data, false)
        bindClickListeners(data)
        setTextColors(false)
        setupStatusSection(data.project)
        binding.swipeRoot.setSwipeFlags(0)

        // Passing true selects the white-card branch, so this card always gets the base
        // background.
        updateCardBackground(data, true)

        visibility = VISIBLE
    }


    /**
     * Visibility comes from the wrapper's project, but the image comes from the headOffice and
     * supplier fields, so callers set those fields first. Example: a supplier card with
     * hasClockedInUsers true gets ic_supplier_colored; with false it gets ic_supplier_note.
     */
    fun setupProjectTypeIcon(data: ProjectAdapterWrapper, hasClockedInUsers: Boolean) {
        binding.apply {

            projectTypeIV.visibility = if (data.project.isHeadOffice || data.project.isSupplier) VISIBLE else GONE

            if (headOffice) {
                projectTypeIV.setImageResource(if (hasClockedInUsers) R.drawable.ic_head_office_colored else R.drawable.ic_headoffice_note)
            } else if (supplier) {
                projectTypeIV.setImageResource(if (hasClockedInUsers) R.drawable.ic_supplier_colored else R.drawable.ic_supplier_note)
            } else {
                projectTypeIV.setImageDrawable(null)
            }
        }
    }

    /**
     * Shows or hides all three avatar slots together with their container. setProject then hides
     * whichever slots are unused.
     */
    fun setAvatarsVisible(visible: Boolean) {
        binding.apply {
            avatar1.visibility = if (visible) VISIBLE else GONE
            avatar2.visibility = if (visible) VISIBLE else GONE
            avatar3.visibility = if (visible) VISIBLE else GONE
            avatarsLayout.visibility = if (visible) VISIBLE else GONE
        }
    }

    /**
     * Adding the listener here and removing it in onDetachedFromWindow limits swipe callbacks to
     * the time the card is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.swipeRoot.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.swipeRoot.removeListener(this)
    }

    override fun onMenuClosed(menuView: View) {
        super.onMenuClosed(menuView)


    }

    override fun onMenuOpened(menuView: View) {
        super.onMenuOpened(menuView)
    }

    /**
     * Recomputes the type the same way as updateCardBackground, but without the pinned and
     * white-card branches. Any positive progress switches to the edit-mode variant; progress of
     * zero or below restores the normal drawable. Example: progress 0.3 with a null tag applies
     * the edit drawable and sets the tag. Progress 0.6 then changes nothing. Progress 0 restores
     * the normal drawable and clears the tag.
     */
    override fun onSwipe(menuView: View, progress: Float) {
        super.onSwipe(menuView, progress)

        val isWorker = isRestrictedUser()

        val hasActiveProject = if (isWorker) {
            punchMetaData?.activeUsers?.containsCurrentUser() ?: false
        } else
            !punchMetaData?.activeUsers.isNullOrEmpty()

        val hasClockedInUsers = (punchMetaData?.activeUsers ?: emptyList()).containsCurrentUser()

        val resolvedType = when {
            headOffice && hasClockedInUsers -> ProjectItemType.HEAD_OFFICE_CLOCKED_IN
            supplier && hasClockedInUsers -> ProjectItemType.SUPPLIERS_CLOCKED_IN
            hasClockedInUsers -> ProjectItemType.BASE_CLOCKED_IN
            headOffice && hasActiveProject -> ProjectItemType.HEAD_OFFICE_ACTIVE
            supplier && hasActiveProject -> ProjectItemType.SUPPLIER_ACTIVE
            hasActiveProject -> ProjectItemType.BASE_ACTIVE
            else -> ProjectItemType.BASE
        }

        // The tag marks that the edit-mode background is currently applied
        if (progress > 0) {

            if (binding.actionLayout.tag == null) {

                val drawableRes = when (resolvedType) {
                    ProjectItemType.BASE_CLOCKED_IN,
                    ProjectItemType.HEAD_OFFICE_CLOCKED_IN,
                    ProjectItemType.SUPPLIERS_CLOCKED_IN -> R.drawable.bg_project_item_with_clocked_in_users_edit_mode

                    ProjectItemType.BASE_ACTIVE,
                    ProjectItemType.HEAD_OFFICE_ACTIVE,
                    ProjectItemType.SUPPLIER_ACTIVE -> R.drawable.bg_project_item_active_edit_mode

                    else -> R.drawable.bg_project_item_edit_mode
                }

                binding.actionLayout.setBackgroundResource(drawableRes)
                binding.actionLayout.tag = Unit
            }

        } else {

            // A null tag means the normal background is already showing, so swipe frames at zero
            // progress do no work.
            if (binding.actionLayout.tag != null) {

                val drawableRes = when (resolvedType) {
                    ProjectItemType.BASE_CLOCKED_IN,
                    ProjectItemType.HEAD_OFFICE_CLOCKED_IN,
                    ProjectItemType.SUPPLIERS_CLOCKED_IN -> R.drawable.bg_project_item_with_clocked_in_users

                    ProjectItemType.BASE_ACTIVE,
                    ProjectItemType.HEAD_OFFICE_ACTIVE,
                    ProjectItemType.SUPPLIER_ACTIVE -> R.drawable.bg_project_item_active

                    else -> R.drawable.bg_project_item_base
                }

                binding.actionLayout.setBackgroundResource(drawableRes)
                binding.actionLayout.tag = null
            }
        }
    }

    override fun onSwipeStateChanged(menuView: View, state: Int) {
        super.onSwipeStateChanged(menuView, state)
    }

    /**
     * true makes the name, address and status white. false makes the name dark gray and the
     * address and status light gray.
     */
    fun setTextColors(isWhite: Boolean) {
        binding.apply {
            projectName.setTextColorRes(if (isWhite) R.color.white else R.color.darkGray)
            projectAddress.setTextColorRes(if (isWhite) R.color.white else R.color.lightGray)
            statusProjectText.setTextColorRes(if (!isWhite) R.color.lightGray else R.color.white)
        }
    }


    /**
     * SELECT shows the clocked-in info and timer and hides the status. DEFAULT shows only the
     * status. ACTIVE shows the active-user layer and the status. Any other mode leaves these views
     * unchanged.
     */
    fun applyCardMode(mode: ProjectCardMode) {
        binding.apply {
            when (mode) {

                ProjectCardMode.SELECT -> {
                    activeUserLayer.visibility = GONE
                    statusProjectText.visibility = GONE
                    clockedInAtInfoTV.visibility = VISIBLE
                    timerLayer.visibility = VISIBLE
                }

                ProjectCardMode.DEFAULT -> {
                    activeUserLayer.visibility = GONE
                    statusProjectText.visibility = VISIBLE
                    clockedInAtInfoTV.visibility = GONE
                    timerLayer.visibility = GONE
                }

                ProjectCardMode.ACTIVE -> {
                    activeUserLayer.visibility = VISIBLE
                    statusProjectText.visibility = VISIBLE
                    clockedInAtInfoTV.visibility = GONE
                    timerLayer.visibility = GONE
                }

                else -> {}
            }
        }
    }
    /**
     * A null wrapper hides the card and returns before the final visibility line. Otherwise the
     * card is bound in default mode, and the avatars, overflow counter and background are derived
     * from the project's active users.
     */
    fun setProject(data: ProjectAdapterWrapper?) {
        data?.let {
            // Safe mutable list for clock-in users
            val clockedInUsers = ArrayList(it.project.punchMetaData.activeUsers)
            punchMetaData = it.project.punchMetaData
            headOffice = it.project.isHeadOffice
            supplier = it.project.isSupplier

            applyCardMode(ProjectCardMode.DEFAULT)
            setupPinButtonState(it.isPinned)
            setupProjectMainData(it)
            // When the current user is among the active users, the type icon is drawn in color and
            // the text turns white.
            setupProjectTypeIcon(it, clockedInUsers.containsCurrentUser())
            bindClickListeners(it)
            setTextColors(clockedInUsers.containsCurrentUser())
            setupStatusSection(it.project)


            // A second copy, so the removeIf below changes neither the project's own list nor
            // clockedInUsers.
            val allClockedInUsers = ArrayList(it.project.punchMetaData.activeUsers)
            if (allClockedInUsers.isNotEmpty()) {

                if (isRestrictedUser() && allClockedInUsers.containsCurrentUser()) {
                    // remove current user from highlighted avatars
                    allClockedInUsers.removeIf { user -> user.id == appPreferences.getUser()?.id }
                }


                // For a restricted user the list no longer holds the current user after the step
                // above, so this branch hides the avatars. Non-restricted users always reach the
                // else branch.
                if (isRestrictedUser() && allClockedInUsers.containsCurrentUser().not()) {
                    setAvatarsVisible(false)
                } else {
                    setAvatarsVisible(true)
                    val clockedUsersSize = allClockedInUsers.size

                    // Three slots are shown, and any further users are summarized. Example: 5
                    // users give the text "+2" and a 33dp end margin on the avatar row.
                    if (clockedUsersSize > 3) {
                        binding.run {
                            employeeWorkOverCount.visibility = VISIBLE

                            val formattedText = String.format("+%s", clockedUsersSize - 3)
                            employeeWorkOverCount.text = formattedText

                            val leftIconLayoutParams =
                                avatarsLayout.layoutParams as ConstraintLayout.LayoutParams
                            leftIconLayoutParams.marginEnd =
                                context.resources.getDimensionPixelOffset(R.dimen._33dp)
                            avatarsLayout.requestLayout()
                        }
                    } else {
                        resetAvatarMargin()
                    }

                    // While avatars are showing, the pinned marker is hidden even if
                    // setupPinButtonState just showed it.
                    binding.icPinnedProject.visibility = GONE

                    // Bind user avatars
                    for ((index, activeUser) in allClockedInUsers.withIndex()) {
                        when (index) {
                            0 -> binding.avatar1.bindEmployee(
                                employeeRoleType = activeUser.roleBasedOnStatus,
                                name = activeUser.name,
                                imageUrl = activeUser.photoURL,
                                rightBottomIconRes = activeUser.roleBasedOnStatus.roleBadgeRes,
                                showLeftTopIcon = activeUser.showMissingPermissionErrorIcon()
                            )

                            1 -> binding.avatar2.bindEmployee(
                                employeeRoleType = activeUser.roleBasedOnStatus,
                                name = activeUser.name,
                                imageUrl = activeUser.photoURL,
                                rightBottomIconRes = activeUser.roleBasedOnStatus.roleBadgeRes,
                                showLeftTopIcon = activeUser.showMissingPermissionErrorIcon()
                            )
                        }
                        if (index == 2){
                            binding.avatar3.bindEmployee(
                                employeeRoleType = activeUser.roleBasedOnStatus,
                                name = activeUser.name,
                                imageUrl = activeUser.photoURL,
                                rightBottomIconRes = activeUser.roleBasedOnStatus.roleBadgeRes,
                                showLeftTopIcon = activeUser.showMissingPermissionErrorIcon()
                            )
                        }
                    }

                    // setAvatarsVisible(true) showed all three slots, so these cases hide the
                    // slots that have no user. Three or more users keep all slots visible.
                    when (allClockedInUsers.size) {
                        1 -> {
                            binding.avatar3.visibility = GONE
                            binding.avatar2.visibility = GONE
                        }
                        2 -> {
                            binding.avatar3.visibility = GONE
                        }
                    }
                }
            } else {
                setAvatarsVisible(false)
                resetAvatarMargin()
            }

            // false takes the non-white branch, so the clocked-in, active and pinned types can all
            // apply.
            updateCardBackground(it, false)

        } ?: run {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
    }

    /** Closes the card's swipe menu (after the swipe demo). */
    fun closeSwipeMenu() = binding.swipeRoot.closeMenu(true)

    /**
     * The text goes into nameText as a Spannable, so its styling spans are kept.
     */
    fun setClockedInTimerTime(time: Spannable) {
        binding.nameText.text = time
    }


    /**
     * The time string is shown in clockedInAtInfoTV, which applyCardMode makes visible only in
     * SELECT mode.
     */
    fun setClockedInTime(time: String) {
        binding.clockedInAtInfoTV.text = time
    }

    /**
     * Active-mode binding. The type icon always uses the colored variant and the text is always
     * white, whether or not the current user is among the active users. A null wrapper hides the
     * card.
     */
    fun setUserActiveProject(data: ProjectAdapterWrapper?) {
        data?.let { project ->
            punchMetaData = project.project.punchMetaData
            headOffice = project.project.isHeadOffice
            supplier = project.project.isSupplier
            setupPinButtonState(project.isPinned)
            applyCardMode(ProjectCardMode.ACTIVE)
            setupProjectMainData(project)
            setupProjectTypeIcon(project, true)
            bindClickListeners(project)
            setupStatusSection(project.project)
            setTextColors(true)
            updateCardBackground(project, false)

        } ?: run {
            visibility = GONE
            return
        }

        visibility = VISIBLE
    }

}
