/*
 * Shows project permission items as avatar cards, with ListAdapter diffing lists through
 * ProjectPermissionDiffCallback. Each bind fills a numbered title and the type's title string, and
 * picks a status image from isGranted. It also sets a click listener on card1 that passes the
 * bound item, through the holder, to the handler given to the constructor.
 */
package app.permission.ui

import permission.adapter.ProjectPermissionViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.AvatarCardBinding
import com.solrolio.R
import com.solrolio.entity.permission.ProjectPermissionListItem
import permission.diff.ProjectPermissionDiffCallback
import app.ui.setOnSingleClick

class ProjectPermissionAdapter(
    private val onProjectPermissionClicked: (projectPermissionItem: ProjectPermissionListItem) -> Unit
) : ListAdapter<ProjectPermissionListItem, ProjectPermissionViewHolder>(ProjectPermissionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectPermissionViewHolder = ProjectPermissionViewHolder(
        binding = AvatarCardBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false
        ),
        onPermissionClicked = onProjectPermissionClicked
    )

    override fun onBindViewHolder(holder: ProjectPermissionViewHolder, position: Int) {
        val item = currentList[position]
        // Strings are looked up through the row view's context.
        val context = holder.binding.root.context
        holder.binding.apply {
            // The spread Array(1) passes one format argument, the order number as text:
            // orderNumber 3 fills the label with "3".
            title.text = context.getString(
                /* resId = */ R.string.label_permission_sr,
                /* ...formatArgs = */ *Array(1) {item.orderNumber.toString()}
            )
            subtitle.text = context.getString(item.projectPermissionType.titleRes)

            // Granted items get ic_green_tick; the rest get the yellow_dot resource.
            val drawable = if (item.isGranted) {
                R.drawable.ic_green_tick
            } else R.color.yellow_dot

            avatar.setImageResource(drawable)

            // The listener is recreated per bind so that clicks refer to the item now bound, not an
            // earlier one.
            card1.setOnSingleClick { holder.onPermissionClicked(item) }
        }
    }
}
