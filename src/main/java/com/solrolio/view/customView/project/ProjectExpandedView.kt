/*
 * Shows an expanded project card on an employee card layout. It injects itself once during
 * construction and routes seven child-view clicks to replaceable callbacks, which reset to no-ops
 * on detach. setProject branches on an Active or Inactive state. It sets the project-type arrow
 * and shows clock buttons according to the user's permission. An Active state also shows up to
 * three avatars and a "+N" overflow label. It then writes the project's image, name and address.
 * appPreferences must be injected before setProject, because updateClockButtons reads it.
 */
package com.solrolio.view.customView.project

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.solrolio.R
import com.solrolio.entity.project.ExpandedProjectState
import com.solrolio.entity.project.Project
import app.binding.EmployeeCardBinding
import app.image.ImageLoadOptions
import javax.inject.Inject
import app.preferences.flow.AppPreferences
import app.ui.callbacks2.ProjectExpandedBase
import app.ui.callbacks2.ProjectExpandedInjector
import app.ui.LocationAddressFormatter
import app.ui.loadUrlWithTransform
import app.ui.setOnSingleClick
import app.ui.setTintColor

class ProjectExpandedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): ProjectExpandedBase(context, attrs, 0) {

    init {
        // Field injection, skipped in the layout editor and done only once
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as ProjectExpandedInjector).injectProjectExpandedView(this)
        }
    }

    /**
     * This is set only by setProjectContent. clearProject leaves it unchanged.
     */
    var currentProjectId: String? = null
        private set
    /**
     * The lazy delegate is created at this declaration, after the first init block, so that block
     * must not touch binding. The second init block triggers the inflation and attaches the
     * layout.
     */
    private val binding by lazy { EmployeeCardBinding.inflate(LayoutInflater.from(context), this, true) }
    @Inject lateinit var appPreferences: AppPreferences

    var onCollapseClick: () -> Unit = {}
    var onMapClick: () -> Unit = {}
    var onClockInClick: () -> Unit = {}
    var onClockOutClick: () -> Unit = {}
    var onAddPhotoClick: () -> Unit = {}
    var onAddNoteClick: () -> Unit = {}
    var onAddTaskClick: () -> Unit = {}


    /**
     * Replacing the callbacks drops whatever they captured. Callers must assign them again after
     * the view is reattached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onCollapseClick = {}
        onMapClick = {}
        onClockInClick = {}
        onClockOutClick = {}
        onAddPhotoClick = {}
        onAddNoteClick = {}
        onAddTaskClick = {}
    }

    init {
        with(binding) {
            // Each listener invokes the callback assigned at click time, so the detach reset takes
            // effect without rebinding listeners.
            topDivider.setOnSingleClick{ onCollapseClick() }
            statusIcon.setOnSingleClick { onMapClick() }
            primaryButton.setOnSingleClick { onClockInClick() }
            secondaryButton.setOnSingleClick { onClockOutClick() }
            editButton.setOnSingleClick { onAddPhotoClick() }
            deleteButton.setOnSingleClick { onAddNoteClick() }
            moreButton.setOnSingleClick { onAddTaskClick() }
        }
    }


    /**
     * This clears text, image, avatars and arrow only. Clock buttons, infoLayout and
     * currentProjectId keep their state.
     */
    fun clearProject() {
        with(binding) {
            dateText.text = ""
            roleText.text = ""
            statusIcon.setImageDrawable(null)
            hideAvatarViews()
            arrowIcon.visibility = GONE
        }
    }

    private fun setProjectContent(project: Project) = with(binding) {
        currentProjectId = project._id

        statusIcon.loadUrlWithTransform(
            LocationAddressFormatter.format(project.location, context),
            2131231458,
            ImageLoadOptions()
        )
        dateText.text = project.name
        roleText.text = project.projectAddress
    }

    /**
     * This hides the individual avatars and the overflow label but not their container;
     * hideAvatars hides the container.
     */
    fun hideAvatarViews() {
        with(binding) {
            avatarFirst.visibility = GONE
            avatarSecond.visibility = GONE
            avatarThird.visibility = GONE
            nameText.visibility = GONE
        }
    }

    fun updateClockButtons(isClockInEnabled: Boolean) {
        // A missing user or a denied permission both give false, which hides both buttons.
        val canClockInOut = appPreferences.user?.canClockInOutOtherEmployees() ?: false
        binding.apply {
            // The primary button needs only the permission. The secondary button also needs
            // isClockInEnabled, so an Inactive state with permission shows only the primary.
            primaryButton.visibility =
                if (canClockInOut) VISIBLE else GONE
            // show secondary button based on clock-out logic
            secondaryButton.visibility =
                if (canClockInOut && isClockInEnabled) VISIBLE else GONE
        }

    }

    fun updateProjectTypeIcon(project: Project) {
        val showIcon = project.isHeadOffice || project.isSupplier
        // Both flags false hides the arrow and returns early, leaving its previous image in place.
        binding.arrowIcon.visibility = if (showIcon) VISIBLE else GONE

        if (!showIcon) return

        // A project that is both head office and supplier gets the head office icon, because that
        // branch is checked first.
        when {
            project.isHeadOffice -> {
                binding.arrowIcon.setImageResource(R.drawable.ic_forward_blue)
                binding.arrowIcon.setTintColor(R.color.black)
            }

            project.isSupplier -> {
                binding.arrowIcon.setImageResource(R.drawable.ic_go_forward_medium)
                binding.arrowIcon.setTintColor(2131101076)
            }
        }
    }

    fun hideAvatars() {
        binding.infoLayout.visibility = GONE
        binding.nameText.visibility = GONE
    }

    fun setProject(projectState: ExpandedProjectState) {
        when (projectState) {
            is ExpandedProjectState.Active -> {
                updateProjectTypeIcon(projectState.project)
                updateClockButtons(true)
                val avatars = projectState.activeUsers
                if (avatars.isNotEmpty()) {
                    binding.infoLayout.visibility = VISIBLE
                    val avatarViews = listOf(
                        binding.avatarFirst,
                        binding.avatarSecond,
                        binding.avatarThird
                    )
                    // With five users, three avatars are bound and nameText shows "+2".
                    val maxDisplay = minOf(avatars.size, 3)
                    // Resetting first stops a shorter list, such as one user after three, from
                    // leaving earlier avatars visible.
                    hideAvatarViews()
                    avatars.take(maxDisplay).forEachIndexed { index, user ->
                        avatarViews[index].apply {
                            visibility = VISIBLE
                            bindEmployee(
                                employeeRoleType = user.roleBasedOnStatus,
                                name = user.name,
                                imageUrl = user.photoURL,
                                rightBottomIconRes = user.roleBasedOnStatus.roleBadgeRes,
                                showLeftTopIcon = user.showMissingPermissionErrorIcon()
                            )
                        }
                    }

                    if (avatars.size > 3) {
                        binding.nameText.apply {
                            visibility = VISIBLE
                            text = String.format("+%d", avatars.size - 3)
                        }
                    } else binding.nameText.visibility = GONE
                } else hideAvatars()
            }

            is ExpandedProjectState.Inactive -> {
                updateProjectTypeIcon(projectState.project)
                updateClockButtons(false)
                hideAvatars()
            }
        }
        // This runs for both states after the branch, so currentProjectId and the text always
        // reflect the latest state.
        setProjectContent(projectState.project)
    }


}
