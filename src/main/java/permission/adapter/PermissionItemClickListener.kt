/*
 * Click listener for a permission checklist row. It passes the captured item's type, not the item
 * itself, to the holder's onPermissionClicked callback.
 */
package permission.adapter

import android.view.View
import com.solrolio.entity.recyclerView.permissions.PermissionCheckListItem

class PermissionItemClickListener(
    val holder: PermissionViewHolder,
    val item: PermissionCheckListItem
) : (android.view.View) -> Unit {
    override fun invoke(v: View) {
        holder.onPermissionClicked.invoke(item.type)
    }
}
