/*
 * Binds PunchUserModel rows, each a punch plus an optional user, into PunchRecordBinding views for
 * a RecyclerView, with PunchUserDiffCallback deciding list updates. onCreateViewHolder hands the
 * four constructor lambdas to each PunchViewHolder. onBindViewHolder fills the texts, the avatar
 * and the two punch views, then wires clicks through action objects built from that holder and the
 * punch. canEdit only gates the note's visibility.
 */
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

        // The note shows only for a clocked-out punch when canEdit is set. Owners and managers
        // then always see it. Other users need the punchIn permission editOwnClockTimes for their
        // own punch (their id equals punch.userId), or editAllClockTimes for anyone else's; a
        // missing user or permission set reaches unboxBooleanOrFalse as null. Example: a
        // non-manager viewing a colleague's closed punch with editAllClockTimes false gets GONE.
        binding.note.visibility = if (punch.clockedOutAt != null && canEdit) {
            val currentUser = holder.appPreferences.getUser()
            val isCreator = currentUser?.id == punch.userId

            if (holder.appPreferences.getUser()
                    ?.role == UserRole.OWNER || holder.appPreferences.getUser()
                    ?.role == UserRole.MANAGER
            ) View.VISIBLE
            else if (holder.appPreferences.getUser()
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
                employeeRoleType = u.roleBasedOnStatus,
                name = u.name,
                imageUrl = u.photoURL,
                rightBottomIconRes = u.roleBasedOnStatus.roleBadgeRes,
                showLeftTopIcon = u.showMissingPermissionErrorIcon()
            )
        }

        binding.header.text = punch.project?.location?.fullAddress ?: ""

        val dateUtils = holder.dateTimeUtils
        binding.timeLabel.text = dateUtils.convertDateFormat(
            punch.clockedInAt ?: "",
            dateUtils.serverFormat,
            dateUtils.fullDateTimeFormat
        )

        // punchOut is bound with both flags true and gets the clock-in and clock-out overlay
        // actions; punchIn is bound with false, true and is shown only for edited punches.
        binding.punchOut.apply {
            bindPunch(punch, true, true)
            onClockInOverlayClick = ClockInPunchAction(holder, punch)
            onClockOutOverlayClick = ClockOutPunchAction(holder, punch)
        }

        binding.punchIn.apply {
            visibility = if (punch.isEdited.unboxBooleanOrFalse()) View.VISIBLE else View.GONE
            bindPunch(punch, false, true)
        }

        val projectId = punch.projectId
        // Without a project id the listener is cleared, so a recycled row does not keep the header
        // click of a previous item.
        if (projectId != null) {
            binding.header.setOnSingleClick(onSingleClick = ProjectAddressClick(holder, projectId))
        } else binding.header.setOnClickListener(null)

        binding.note.setOnSingleClick(onSingleClick = EditTimeClick(holder, punch))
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
