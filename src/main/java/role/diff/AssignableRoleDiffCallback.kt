/*
 * Diff callback for AssignableUserRole lists that compares only the role: the same ordinal means
 * the same item and the same name means the same contents, so changes in other fields trigger no
 * rebind.
 */
package role.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.role.AssignableUserRole

class AssignableRoleDiffCallback : DiffUtil.ItemCallback<AssignableUserRole>()
{
    override fun areItemsTheSame(oldItem: AssignableUserRole, newItem: AssignableUserRole): Boolean
    {
        return oldItem.role.ordinal == newItem.role.ordinal
    }

    override fun areContentsTheSame(oldItem: AssignableUserRole, newItem: AssignableUserRole): Boolean
    {
        return oldItem.role.name == newItem.role.name
    }
}
