/*
 * ViewHolder that pairs an ActionRowBinding2 row, rooted at rootView, with the
 * ReasonSelectionListener that receives the row's permission type when clicked.
 */
package permission.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionRowBinding2

class PermissionViewHolder(
    val binding: ActionRowBinding2,
    val onPermissionClicked: ReasonSelectionListener
) : RecyclerView.ViewHolder(binding.rootView)
