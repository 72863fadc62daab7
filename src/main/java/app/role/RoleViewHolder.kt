/*
 * Holds a radio card binding, whose root is the item view, plus the callback to run with a chosen
 * UserRole.
 */
package app.role

import androidx.recyclerview.widget.RecyclerView

import app.binding.RadioCardBinding

import com.solrolio.enums.UserRole

class RoleViewHolder(
    val binding: RadioCardBinding,
    val onRoleClicked: (UserRole) -> Unit
) : RecyclerView.ViewHolder(binding.root)
