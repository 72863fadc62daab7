/*
 * Matches QuickBooks users by id in a RecyclerView diff, and treats a matched user as changed only
 * when its name differs.
 */
package mimeren

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.user.QuickBooksUser

class UserDiffCallback : DiffUtil.ItemCallback<QuickBooksUser>() {
    override fun areItemsTheSame(oldItem: QuickBooksUser, newItem: QuickBooksUser): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: QuickBooksUser, newItem: QuickBooksUser): Boolean {
        return oldItem.name == newItem.name
    }
}
