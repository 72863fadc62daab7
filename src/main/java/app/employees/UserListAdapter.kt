/*
 * Lists users with avatar and name, using a single view type and a LabelViewHolder over
 * EmployeeRowBinding3. Items are diffed by the callback passed in. The description view is shown
 * only in the row bound at adapter position 0 and hidden in every other row.
 */
package app.employees

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeRowBinding3
import app.employee.list.LabelViewHolder
import com.solrolio.entity.user.User

class UserListAdapter(diffCallback: DiffUtil.ItemCallback<User>) :
    ListAdapter<User, RecyclerView.ViewHolder>(diffCallback)  {

    override fun getItemCount(): Int {
        // Gives the same count ListAdapter already reports, the size of the list last submitted.
        return currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EmployeeRowBinding3.inflate(LayoutInflater.from(parent.context), parent)
        return LabelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LabelViewHolder
        val user = getItem(position)
        val binding = viewHolder.binding
        // Only the first row shows the header
        binding.tvDescription.visibility = if (viewHolder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
        // Name and avatar come from the item at this position. The avatar takes the same five
        // arguments as the user rows in SelectEmployeeAdapter.
        binding.tvName.text = user.name
        binding.ivThumbnail.bindEmployee(
            user.roleBasedOnStatus,
            user.name,
            user.photoURL,
            user.roleBasedOnStatus.roleBadgeRes,
            user.showMissingPermissionErrorIcon()
        )
    }
}
