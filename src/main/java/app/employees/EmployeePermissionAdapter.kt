/*
 * Renders a flat list of EmployeePermissionItem entries, where Header items become group rows and
 * Permission items become section rows. getItemViewType maps each item to 0 or 1,
 * onCreateViewHolder inflates the binding for that number, and onBindViewHolder casts the holder
 * back by item type. These three mappings must stay in step. Both kinds of row are filled the same
 * way, with title, subtitle and icon. The caller supplies the diff callback.
 */
package app.employees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconLabelBinding
import app.binding.IconTextBinding
import com.solrolio.entity.recyclerView.permissions.EmployeePermissionItem
import permission.adapter.PermissionGroupViewHolder
import permission.adapter.PermissionSectionViewHolder

class EmployeePermissionAdapter(
    diffCallback: DiffUtil.ItemCallback<EmployeePermissionItem>
) : ListAdapter<
        EmployeePermissionItem,
        RecyclerView.ViewHolder
        >(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        // Any other subclass throws here, before a holder is created or bound.
        return when (getItem(position)) {
            is EmployeePermissionItem.Header -> 0
            is EmployeePermissionItem.Permission -> 1
            else -> throw IllegalArgumentException("Unknown view type at position $position")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = IconLabelBinding.inflate(inflater, parent, false)
                PermissionGroupViewHolder(binding)
            }

            1 -> {
                val binding = IconTextBinding.inflate(inflater, parent, false)
                PermissionSectionViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts below hold only while getItemViewType and onCreateViewHolder pair each item
        // type with the same holder class; a mismatch throws ClassCastException.
        when {
            item is EmployeePermissionItem.Header -> {
                val binding = (holder as PermissionGroupViewHolder).binding
                binding.titleText.setText(item.title)
                binding.subtitleText.setText(item.subTitle)
                binding.iconImage.setImageResource(item.icon)
            }
            item is EmployeePermissionItem.Permission -> {
                val binding = (holder as PermissionSectionViewHolder).binding
                binding.titleText.setText(item.title)
                binding.subtitleText.setText(item.subTitle)
                binding.iconImage.setImageResource(item.icon)
            }
        }
    }
}
