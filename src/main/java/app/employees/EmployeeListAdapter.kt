/*
 * Shows a list of users in a RecyclerView, choosing one of two row layouts for the whole list from
 * the useAvatarLayout flag. The constructor callbacks are handed to each view holder when it is
 * created, and onBindViewHolder reads them back from the holder rather than from the adapter. List
 * updates go through ListAdapter's diffing with UserDiffCallback. Optional callbacks default to
 * the package's no-op lambdas, so callers pass only the ones they handle.
 */
package app.employees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeItemBinding
import app.binding.EmployeeRowBinding4
import obnovex.UserDiffCallback
import app.employee.list.EmployeeViewHolder
import app.employee.list.EmployeeViewHolder2
import app.ui.setOnSingleClick
import app.ui.withImageSuffix
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.UserRole

/**
 * isSelectable and isCompact only reach the non-avatar holder, and the avatar layout uses only
 * onEmployeeClicked.
 */
class EmployeeListAdapter(
    val isSelectable: Boolean = false,
    val useAvatarLayout: Boolean = false,
    val isCompact: Boolean = false,
    val onEmployeeClicked: (User) -> Unit,
    val onEmployeeRemoved: (User) -> Unit = NoOpUserCallback,
    val onOpenMapClicked: (Punch) -> Unit = NoOpPunchCallback,
    val onEmployeeCallClicked: (phone: String) -> Unit = NoOpStringCallback,
    val onEmployeeTextClicked: (phone: String) -> Unit = NoOpStringSink,
) : ListAdapter<User, RecyclerView.ViewHolder>(UserDiffCallback()) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every holder this adapter creates has the same layout, fixed by
        // a val for the adapter's lifetime.
        return if (useAvatarLayout) {
            val binding = EmployeeRowBinding4.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Only the click callback reaches this holder, so the removal, map, call and text
            // callbacks have no effect in the avatar layout.
            EmployeeViewHolder2(binding, onEmployeeClicked)
        } else {
            val binding = EmployeeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            EmployeeViewHolder(
                isSelectable,
                isCompact,
                binding,
                onEmployeeClicked,
                onEmployeeRemoved,
                onOpenMapClicked,
                onEmployeeCallClicked,
                onEmployeeTextClicked
            )
        }
    }



    /**
     * The when has no else branch, so a holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is EmployeeViewHolder -> {
                // True only at position 0; a list of three users binds true, false, false.
                val isFirst = position == 0
                val employee = currentList[position]
                val listItem = holder.binding.item
                listItem.bind(employee, holder.selectable, holder.removable, isFirst)
                // The lambdas are reassigned on every bind, so the item view always forwards to
                // the callbacks stored on this holder.
                listItem.onEmployeeClicked = { holder.onEmployeeClicked(it) }
                listItem.onEmployeeRemoved = { holder.onEmployeeRemoved(it) }
                listItem.onOpenMapClicked = { holder.onOpenMapClicked(it) }
                listItem.onEmployeeCallClicked = { holder.onEmployeeCallClicked(it) }
                listItem.onEmployeeTextClicked = { holder.onEmployeeTextClicked(it) }
            }
            is EmployeeViewHolder2 -> {
                val employee = currentList[position]
                val binding = holder.binding
                // A tap anywhere on the row toggles the checkbox, which fires the checked-change
                // listener set below, so row taps and checkbox taps both end in onEmployeeClicked.
                binding.root.setOnSingleClick { binding.checkBox.performClick() }

                val roleText = binding.dateText
                roleText.setText(employee.roleBasedOnStatus.roleName)
                roleText.setTextColor(holder.context.getColor(employee.roleBasedOnStatus.roleSecondaryColorRes))
                roleText.typeface = ResourcesCompat.getFont(holder.context, employee.roleBasedOnStatus.fontRes)

                val nameText = binding.nameText
                // Deactivated users get gray_400 text with the holder's drawable appended through
                // withImageSuffix; everyone else gets gray_dark and the plain name. The color is
                // set in both branches because recycled rows would otherwise keep the previous
                // row's color.
                nameText.text = if (employee.roleBasedOnStatus == UserRole.DEACTIVATED) {
                    nameText.setTextColor(ContextCompat.getColor(holder.context, com.solrolio.R.color.gray_400))
                    employee.name.withImageSuffix(holder.drawable)
                } else {
                    nameText.setTextColor(ContextCompat.getColor(holder.context, com.solrolio.R.color.gray_dark))
                    employee.name
                }

                binding.avatar.bindEmployee(
                    employee.roleBasedOnStatus,
                    employee.name,
                    employee.photoURL,
                    employee.roleBasedOnStatus.roleBadgeRes,
                    employee.showMissingPermissionErrorIcon()
                )

                // Detach the listener so restoring the checked state doesn't fire it
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.checkBox.isChecked = employee.isSelected
                // The listener reports the employee captured in this bind and ignores the new
                // checked value, so it fires on both check and uncheck.
                binding.checkBox.setOnCheckedChangeListener { _, _ -> holder.onEmployeeClicked(employee) }
            }
        }
    }
}
