package app.punch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.PunchRecordBinding
import app.core.DateTimeHelper
import app.evsaria.ClockInPunchAction
import app.evsaria.ClockOutPunchAction
import app.evsaria.EditTimeClick
import app.evsaria.ProjectAddressClick
import app.evsaria.PunchViewHolder
import app.soldatra.ClockInLocationLambda
import app.soldatra.ClockOutLocationLambda
import app.soldatra.ProjectSelectLambda
import app.soldatra.PunchSelectLambda
import app.ui.setOnSingleClick
import app.ui.unboxBooleanOrFalse
import com.solrolio.entity.punch.PunchUserModel
import com.solrolio.enums.UserRole
import punch.diff.PunchUserDiffCallback

/**
 * canEdit applies to every row. When it is false, no row shows the edit button, whatever the
 * user's role.
 */
class PunchAdapter(
    private val canEdit: Boolean,
    private val onProjectAddressClicked: ProjectSelectLambda,
    private val onEditTimeClicked: PunchSelectLambda,
    private val onClockInClicked: ClockInLocationLambda,
    private val onClockOutClicked: ClockOutLocationLambda
) : ListAdapter<PunchUserModel, PunchViewHolder>(
    PunchUserDiffCallback()
) {

    override fun onBindViewHolder(holder: PunchViewHolder, position: Int) {
        val item = getItem(position)
        val punch = item.punch
        val user = item.user

        val binding = holder.binding

        // Punches still clocked in never show the edit button.
        binding.editBtn.visibility = if (punch.clockedOutAt != null && canEdit) {
            val currentUser = holder.getAppPreferences2().getCurrentUser()
            val isCreator = currentUser?.id == punch.userId

            // Owners and managers can always edit. Others need editOwnClockTimes for their own
            // punches or editAllClockTimes for anyone else's. A missing user, permissions or flag
            // counts as false.
            if (holder.getAppPreferences2().getCurrentUser()
                    ?.role == UserRole.OWNER || holder.getAppPreferences2().getCurrentUser()
                    ?.role == UserRole.MANAGER
            ) View.VISIBLE
            else if (holder.getAppPreferences2().getCurrentUser()
                    ?.permissions
                    ?.punchIn
                    ?.let { if (isCreator) it.editOwnClockTimes else it.editAllClockTimes }
                    .unboxBooleanOrFalse()
            ) View.VISIBLE
            else View.GONE
        } else View.GONE

        binding.footer.text = punch.employeeName

        user?.let { u ->
            binding.avatar.bindEmployee(
                permission = u.roleBasedOnStatus,
                employeeName = u.name,
                photoURL = u.photoURL,
                badgeRes = u.roleBasedOnStatus.roleBadgeRes,
                isMissingIcon = u.showMissingPermissionErrorIcon()
            )
        }

        // A missing project or location shows an empty address.
        binding.addressTV.text = punch.project?.location?.fullAddress ?: ""

        val dateUtils = holder.dateTimeUtils
        // Converts the server-formatted clock-in time to the full display format. A missing time
        // is passed as an empty string.
        binding.timeLabel.text = DateTimeHelper.convertDateFormat(
            punch.clockedInAt ?: "",
            dateUtils.getServerDateFormat(),
            dateUtils.fullDateTimeFormat.value
        )

        binding.punchOut.apply {
            bindPunch(punch, true, true)
            setOnClockInOverlayClick(ClockInPunchAction(holder, punch))
            setOnClockOutOverlayClick(ClockOutPunchAction(holder, punch))
        }

        binding.editPunchView.apply {
            // A null isEdited counts as false and hides the view.
            visibility = if (punch.isEdited.unboxBooleanOrFalse()) View.VISIBLE else View.GONE
            bindPunch(punch, false, true)
        }

        // The address click handler is attached only when the punch has a project id.
        punch.projectId?.let { projectId ->
            binding.addressTV.setOnSingleClick(onClick = ProjectAddressClick(holder, projectId))
        }

        binding.editBtn.setOnSingleClick(onClick = EditTimeClick(holder, punch))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PunchViewHolder {
        val binding = PunchRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PunchViewHolder(
            binding = binding,
            onProjectAddressClicked = onProjectAddressClicked,
            onEditTimeClicked = onEditTimeClicked,
            onClockInClicked = onClockInClicked,
            onClockOutClicked = onClockOutClicked
        )
    }
}
