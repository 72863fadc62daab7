/*
 * Lists assignable roles in cards with radio buttons, using AssignableRoleDiffCallback to compute
 * list updates. Each holder is created with onRoleClicked. Binding fills the name, description and
 * badge, attaches a single-click action for that holder and item, and checks the radio of the
 * current role.
 */
package app.ui.roles

import app.role.RoleClickAction
import app.role.RoleViewHolder
import app.ui.loadResource
import app.ui.setOnSingleClick
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.solrolio.entity.role.AssignableUserRole
import com.solrolio.enums.UserRole
import app.binding.RadioCardBinding
import role.diff.AssignableRoleDiffCallback

class RoleListAdapter(
    val onRoleClicked: (UserRole) -> Unit
) : ListAdapter<AssignableUserRole, RoleViewHolder>(AssignableRoleDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
        // The view is not attached to the parent here because the RecyclerView adds it itself.
        val binding = RadioCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RoleViewHolder(binding, onRoleClicked)
    }

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        val item = currentList[position]
        with(holder.binding) {
            // Here subtitleText shows the role name and titleText shows the description.
            subtitleText.text = subtitleText.context.getString(item.role.roleName)

            // The title is cleared for roles that have no description resource.
            titleText.text = item.role.descriptionRes?.let {
                titleText.context.getString(it)
            } ?: ""

            // Load role badge image
            iconImage.loadResource(item.role.roleBadgeResBig)

            // Click listener
            root.setOnSingleClick(RoleClickAction(holder, item))

            // Checked state is set on every bind, so a recycled card never keeps the previous
            // row's selection.
            radioButton.isChecked = item.isCurrent
        }
    }
}
