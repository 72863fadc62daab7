/*
 * Casts target and item only at click time, to the types its kind branch expects. A listener built
 * with mismatched values therefore fails only when clicked.
 */
package permission.adapter

import android.view.View
import app.binding.ImageTextRowBinding2
import com.solrolio.entity.permission.ProjectPermissionListItem
import com.solrolio.view.customView.payPeriodSelector.PayPeriodSelector

// kind 0: project permission row click; otherwise: pay period selector item click
class PermissionClickDispatcher(
    val kind: Int, val target: Any, val item: Any
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                val h = target as ProjectPermissionViewHolder
                val it = item as ProjectPermissionListItem
                // The clicked View is not used; only the captured holder and item matter.
                h.onPermissionClicked.invoke(it)
            }

            else -> {
                val b = item as ImageTextRowBinding2
                (target as PayPeriodSelector).selectItem(b)
            }
        }
    }
}
