/*
 * Shows a project's header: four icon buttons that call replaceable callbacks, plus name, address,
 * job code and a status line. The binding inflates its layout into this view and attaches it. Each
 * public property setter stores the value and pushes it straight into its child view.
 * setProjectData fills all of these from a Project, choosing the status text, date and colour by
 * the project's status. Inject dateTimeUtils before calling setProjectData.
 */
package com.solrolio.view.customView.project

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.enums.ProjectStatus
import app.core.DateTimeHelper
import com.solrolio.databinding.ViewProjectDetailsHeaderBinding
import javax.inject.Inject
import app.ui.callbacks2.ProjectDetailsHeaderBase
import app.ui.isNonEmpty
import app.ui.setOnSingleClick
import app.ui.setTextColorRes
import app.ui.setTintColor

class ProjectDetailsHeaderView(
    context: Context,
    attrs: AttributeSet?
) : ProjectDetailsHeaderBase(context, attrs) {

    /**
     * This is lateinit with no initializer, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var dateTimeUtils: DateTimeHelper
    /**
     * Property initializers and init blocks run in declaration order, so binding must stay above
     * the init block that uses it.
     */
    private val binding: ViewProjectDetailsHeaderBinding =
        ViewProjectDetailsHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding) {
            // Each listener reads its callback property at click time, so assigning a new lambda
            // later needs no re-registration, even though those properties are initialized after
            // this block runs.
            backButton.setOnSingleClick { onNavigateBackClicked() }
            pinProjectIV.setOnSingleClick { onPinProjectClicked() }
            editProjectIV.setOnSingleClick { onEditProjectClicked() }
            shareIV.setOnSingleClick { onShareClicked() }
        }
    }

    /**
     * A property initializer writes the backing field without calling the setter, so no tint is
     * applied until the first assignment.
     */
    var projectPinned: Boolean = false
        set(value) {
            field = value
            binding.pinProjectIV.setTintColor(
                if (value) R.color.app_theme else R.color.text_global_primary
            )
        }

    /**
     * As with the other setters, the initial false does not hide the icon; the layout's own
     * visibility stays until the first assignment.
     */
    var shareButtonVisibility: Boolean = false
        set(value) {
            field = value
            binding.shareIV.visibility = if (value) VISIBLE else GONE
        }

    var editButtonVisibility: Boolean = false
        set(value) {
            field = value
            binding.editProjectIV.visibility = if (value) VISIBLE else GONE
        }

    var onNavigateBackClicked: () -> Unit = {}
    var onPinProjectClicked: () -> Unit = {}
    var onEditProjectClicked: () -> Unit = {}
    var onShareClicked: () -> Unit = {}

    /**
     * Passing null clears any previous icon rather than leaving a stale one.
     */
    private fun setProjectTypeIcon(icon: Int?) {
        if (icon != null) {
            binding.projectTypeIV.setImageResource(icon)
        } else {
            binding.projectTypeIV.setImageDrawable(null)
        }
    }

    private fun setProjectTypeVisibility(visible: Boolean) {
        binding.projectTypeIV.visibility = if (visible) VISIBLE else GONE
    }

    var projectName: String = ""
        set(value) {
            field = value
            binding.detailText.text = value
        }

    var projectAddress: String = ""
        set(value) {
            field = value
            // An address for which isNonEmpty is false collapses the row with GONE, so it takes no
            // space.
            binding.projectAddressTV.visibility = if (value.isNonEmpty) VISIBLE else GONE
            binding.projectAddressTV.text = value
        }

    var projectJobCode: String = ""
        set(value) {
            field = value
            binding.projectJobCodeTV.visibility = if (value.isNonEmpty) VISIBLE else GONE
            binding.projectJobCodeTV.text = value
        }

    /**
     * The first value is the label text and the second is a colour resource. The colour is applied
     * even when the label is hidden.
     */
    var projectStatus: Pair<String, Int> = Pair("", R.color.app_theme_semi_transparent)
        set(value) {
            field = value
            binding.statusProjectTV.visibility = if (value.first.isNonEmpty) VISIBLE else GONE
            binding.statusProjectTV.text = value.first
            binding.statusProjectTV.setTextColorRes(value.second)
        }


    fun setProjectData(project: Project) {
        // The icon is set for every project, but it is shown only for head office or supplier
        // projects.
        setProjectTypeVisibility(project.isHeadOffice || project.isSupplier)
        setProjectTypeIcon(project.projectTypeIcon)

        projectName = project.projectName
        projectAddress = project.projectAddress
        // A null job code becomes an empty string, which hides the job code row.
        projectJobCode = project.jobCode.orEmpty()



        // This when covers every ProjectStatus constant with no else, so adding a status breaks
        // compilation until a branch is added.
        val (stringRes, dateValue, colorRes) = when (project.status) {
            ProjectStatus.ADDED -> Triple(
                R.string.created_at_text,
                project.createdAt,
                R.color.green
            )

            ProjectStatus.STARTED -> Triple(
                R.string.started_at_text,
                project.startedDate,
                R.color.app_theme_semi_transparent
            )

            ProjectStatus.COMPLETED -> Triple(
                R.string.completed_at_text,
                project.completedDate,
                R.color.red
            )

            ProjectStatus.ARCHIVED -> Triple(
                R.string.archived_at_text,
                project.archivedDate,
                R.color.app_theme_semi_transparent
            )
        }

        val date = dateTimeUtils.formatWithOrdinalSuffix(dateValue)

        // The label is the status string resource, one space, then the formatted date, shown in
        // the branch's colour.
        projectStatus = Pair(
            String.format("%s %s", resources.getString(stringRes), date),
            colorRes
        )
    }
}
