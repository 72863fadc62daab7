/*
 * Binds permission checklist items to rows inflated from ActionRowBinding2, with ListAdapter
 * diffing new lists through PermissionDiffCallback. Each holder gets the shared
 * ReasonSelectionListener when it is created. Each bind then sets the text, shows or hides three
 * views from the item's isChecked flag, and attaches a fresh PermissionItemClickListener for that
 * holder and item.
 */
package app.permission.ui

import permission.adapter.PermissionItemClickListener
import permission.adapter.PermissionViewHolder
import permission.adapter.ReasonSelectionListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.ActionRowBinding2
import com.solrolio.entity.recyclerView.permissions.PermissionCheckListItem
import permission.diff.PermissionDiffCallback
import app.ui.setOnSingleClick

class PermissionListAdapter(
    private val onPermissionClicked: ReasonSelectionListener
) : ListAdapter<PermissionCheckListItem, PermissionViewHolder>(PermissionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder =
        PermissionViewHolder(
            binding = ActionRowBinding2.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            ),
            onPermissionClicked = onPermissionClicked
        )

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val item = currentList[position]
        holder.binding.apply {
            // The item's title goes into secondaryText and its subTitle into primaryText.
            secondaryText.setText(item.title)
            // Every bind sets all three visibilities, so a recycled row never keeps its last
            // item's state: checked shows only rightIcon, unchecked shows leftIcon and
            // actionButton.
            leftIcon.visibility = item.isChecked.let { isChecked ->
                if (isChecked) View.GONE else View.VISIBLE
            }
            primaryText.setText(item.subTitle)
            rightIcon.visibility = item.isChecked.let { isChecked ->
                if (isChecked) View.VISIBLE else View.GONE
            }
            actionButton.visibility = item.isChecked.let { isChecked ->
                if (isChecked) View.GONE else View.VISIBLE
            }
            actionButton.setOnSingleClick(
                PermissionItemClickListener(
                    holder = holder,
                    item = item
                )
            )
        }
    }
}
