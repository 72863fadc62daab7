package app.ui.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.project.ui.ProjectSwipeViewHolder
import com.solrolio.R
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import items.ListItem

/**
 * A list item for displaying a project card.
 * Used in a FlexibleAdapter list for rendering project-specific details.
 *
 * @param projectAdapterWrapper The project data wrapped for use with the adapter.
 */

class ProjectCardItem(
    val projectAdapterWrapper: ProjectAdapterWrapper
) : ListItem<RecyclerView.ViewHolder>() {

    /**
     * Returns the layout resource ID for rendering this item.
     */
    override fun getLayoutId(): Int = R.layout.item_project

    /**
     * Determines equality between items by comparing their underlying [projectAdapterWrapper] data.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so subclasses never compare equal.
        if (javaClass != other?.javaClass) return false

        other as ProjectCardItem

        // Equality rests entirely on the wrapper's own equals. hashCode uses the same wrapper, so
        // both stay consistent.
        return projectAdapterWrapper == other.projectAdapterWrapper
    }

    /**
     * Returns a hash code based on the item's unique properties.
     */
    override fun hashCode(): Int {
        return projectAdapterWrapper.hashCode()
    }

    /**
     * Creates the view holder with a new [ProjectSwipeCardView].
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        ProjectSwipeViewHolder(ProjectSwipeCardView(view.context), adapter)

    /**
     * Binds the project to the card view of the view holder.
     *
     * @param adapter The Flexible adapter instance.
     * @param holder The view holder to bind.
     * @param position The position in the adapter.
     * @param payloads Optional update payloads.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: RecyclerView.ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        (holder as ProjectSwipeViewHolder?)?.apply {
            // The safe call skips a null holder. A holder of another type throws
            // ClassCastException before binding.
            binding.setProject(projectAdapterWrapper)
        }
    }
}
