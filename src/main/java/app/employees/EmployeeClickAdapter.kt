/*
 * Shows a list of selectable employees. ListAdapter keeps the list and diffs it with
 * EmployeeDiffCallback. Each row's four child views are looked up in order, wrapped in
 * EmployeeItemBinding2 and placed in a SelectEmployeeViewHolder that also receives the toggle
 * callback. On bind the employee is stored on the holder, and avatar, name, role label and
 * checkbox are filled from it.
 */
package app.employees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeItemBinding2
import app.employee.list.SelectEmployeeViewHolder
import androidx.viewbinding.ViewBindings
import com.solrolio.entity.employee.SelectEmployeeItem
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import obnovex.EmployeeDiffCallback

class EmployeeClickAdapter( val onToggleEmployee: (Int, SelectEmployeeItem.Employee) -> Unit ) : ListAdapter<SelectEmployeeItem.Employee, RecyclerView.ViewHolder>(EmployeeDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558718, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = 2131362789
        // Same stepwise lookup as the crew rows: missingId always holds the id being searched, so
        // a failure reports the first absent view.
        val avatarView = ViewBindings.findChildViewById<android.view.View>(view, 2131362789) as EmployeeAvatarView?
        if (avatarView != null) {
            missingId = 2131362791
            val checkBox = ViewBindings.findChildViewById<android.view.View>(view, 2131362791) as MaterialCheckBox?
            if (checkBox != null) {
                missingId = 2131362804
                val nameTV = ViewBindings.findChildViewById<android.view.View>(view, 2131362804) as MaterialTextView?
                if (nameTV != null) {
                    missingId = 2131362812
                    val roleTV = ViewBindings.findChildViewById<android.view.View>(view, 2131362812) as MaterialTextView?
                    if (roleTV != null) {
                        val binding = EmployeeItemBinding2(view as ConstraintLayout, avatarView, checkBox, nameTV, roleTV)
                        return SelectEmployeeViewHolder(binding, onToggleEmployee)
                    }
                }
            }
        }
        // Thrown only if one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SelectEmployeeViewHolder
        val employee = getItem(position)
        // Replaced on every bind, so a recycled holder does not keep the employee of the row it
        // showed before.
        viewHolder.selectedEmployee = employee
        val binding = viewHolder.binding
        binding.avatarView.setData(employee.user)
        binding.nameText.text = employee.name
        val roleBasedOnStatus = employee.user.roleBasedOnStatus
        val roleTV = binding.roleText
        // Text and colour both come from roleBasedOnStatus, so the label and its colour change
        // together; the colour resource is resolved against the row's context.
        roleTV.setText(roleBasedOnStatus.roleName)
        roleTV.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, roleBasedOnStatus.roleBorderColorRes))
        // Set from the item on every bind, so a recycled row shows the current selection and not
        // the previous row's.
        binding.selectCheckBox.isChecked = employee.isSelected
    }
}
