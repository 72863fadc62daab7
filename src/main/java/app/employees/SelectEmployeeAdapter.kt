/*
 * Renders a mixed list of assigned users, unassigned users and section headers, diffed by
 * SelectEmployeeDiffCallback. getItemViewType maps each item's subclass to the ordinal of a
 * SelectEmployeeType. onCreateViewHolder turns that ordinal back into the enum value to pick a
 * layout and holder, and onBindViewHolder switches on the item again; each holder cast holds only
 * while these three mappings agree. Only assigned-user rows get a checkbox and a single-click
 * listener. Unassigned rows show the same avatar and role styling with no selection, and headers
 * show a string resource.
 */
package app.employees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeCardBinding2
import app.binding.EmployeeRowBinding3
import app.binding.TextPairBinding2
import app.employee.list.EmployeeCheckLambda
import app.employee.list.EmployeeCheckViewHolder
import app.employee.list.EmployeeRowViewHolder
import app.employee.list.SummaryViewHolder
import app.selectemployee.SelectEmployeeDiffCallback
import app.ui.setOnSingleClick
import android.view.View
import androidx.viewbinding.ViewBindings
import com.solrolio.entity.recyclerView.selectEmployee.SelectEmployeeItem
import com.solrolio.enums.SelectEmployeeType
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView

class SelectEmployeeAdapter(
    val onCheckedChange: ClickCallback
) : ListAdapter<SelectEmployeeItem, RecyclerView.ViewHolder>(SelectEmployeeDiffCallback()) {

    /**
     * The when covers all three subclasses with no else branch, and the returned ordinal is the
     * int RecyclerView passes back as viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SelectEmployeeItem.AssignedUser -> SelectEmployeeType.ASSIGNED_USER.ordinal
            is SelectEmployeeItem.UnassignedUser -> SelectEmployeeType.UNASSIGNED_USER.ordinal
            is SelectEmployeeItem.Header -> SelectEmployeeType.HEADER.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] reverses the ordinal above; a viewType outside the enum's range would
        // throw ArrayIndexOutOfBoundsException.
        return when (SelectEmployeeType.values()[viewType]) {

            SelectEmployeeType.ASSIGNED_USER -> {
                val view = inflater.inflate(2131558715, parent, false)
                // Id of the child view being looked up, reported if it is missing
                var missingId = 2131362789
                // Four guarded lookups in order, so the exception below names the first view that
                // is missing.
                val avatarView = ViewBindings.findChildViewById<View>(view, 2131362789) as EmployeeAvatarView?
                if (avatarView != null) {
                    missingId = 2131362792
                    val checkBox = ViewBindings.findChildViewById<View>(view, 2131362792) as MaterialCheckBox?
                    if (checkBox != null) {
                        missingId = 2131362804
                        val nameTV = ViewBindings.findChildViewById<View>(view, 2131362804) as MaterialTextView?
                        if (nameTV != null) {
                            missingId = 2131362812
                            val roleTV = ViewBindings.findChildViewById<View>(view, 2131362812) as MaterialTextView?
                            if (roleTV != null) {
                                val binding = EmployeeCardBinding2(view as ConstraintLayout, avatarView, checkBox, nameTV, roleTV)
                                return EmployeeCheckViewHolder(binding, onCheckedChange)
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            SelectEmployeeType.UNASSIGNED_USER -> {
                // Built through the binding's own inflate helper instead of manual id lookups.
                val binding = EmployeeRowBinding3.inflate(inflater, parent)
                SummaryViewHolder(binding)
            }

            SelectEmployeeType.HEADER -> {
                val view = inflater.inflate(2131558654, parent, false)
                if (view == null) throw NullPointerException("rootView")
                // The root is the header's only text view, so it is passed as both arguments of
                // TextPairBinding2.
                val headerTV = view as MaterialTextView
                val binding = TextPairBinding2(headerTV, headerTV)
                EmployeeRowViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SelectEmployeeItem.AssignedUser -> {
                val viewHolder = holder as EmployeeCheckViewHolder
                val user = item.user
                val binding = viewHolder.binding
                // Here dateText receives the user's name, and nameText below receives the role
                // label.
                binding.dateText.text = user.name
                // The avatar gets the role, name, photo URL, badge resource and the
                // missing-permission flag, all read from the same user.
                binding.avatar.bindEmployee(
                    user.roleBasedOnStatus,
                    user.name,
                    user.photoURL,
                    user.roleBasedOnStatus.roleBadgeRes,
                    user.showMissingPermissionErrorIcon()
                )
                // Checked state is taken from the item on every bind, so recycled rows do not keep
                // a stale check.
                binding.checkBox.isChecked = user.isSelected
                val root = binding.root
                // A new EmployeeCheckLambda is built on every bind from this holder and the
                // current user.
                root.setOnSingleClick(EmployeeCheckLambda(viewHolder, user))
                val roleTV = binding.nameText
                roleTV.setText(user.roleBasedOnStatus.roleName)
                // Label text, colour and font all come from roleBasedOnStatus;
                // Context.getColor(int) needs API 23 or higher.
                roleTV.setTextColor(root.context.getColor(user.roleBasedOnStatus.roleSecondaryColorRes))
                roleTV.typeface = ResourcesCompat.getFont(root.context, user.roleBasedOnStatus.fontRes)
            }

            is SelectEmployeeItem.UnassignedUser -> {
                val viewHolder = holder as SummaryViewHolder
                val user = item.user
                val binding = viewHolder.binding
                binding.tvName.text = user.name
                // Unassigned rows repeat the avatar and role styling of assigned rows but get no
                // checkbox and no click listener.
                binding.ivThumbnail.bindEmployee(
                    user.roleBasedOnStatus,
                    user.name,
                    user.photoURL,
                    user.roleBasedOnStatus.roleBadgeRes,
                    user.showMissingPermissionErrorIcon()
                )
                val roleTV = binding.tvDescription
                roleTV.setText(user.roleBasedOnStatus.roleName)
                val root = binding.root
                roleTV.setTextColor(root.context.getColor(user.roleBasedOnStatus.roleSecondaryColorRes))
                roleTV.typeface = ResourcesCompat.getFont(root.context, user.roleBasedOnStatus.fontRes)
            }

            is SelectEmployeeItem.Header -> {
                (holder as EmployeeRowViewHolder).binding.title.setText(item.headerResId)
            }
        }
    }
}
