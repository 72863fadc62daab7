package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding3
import app.ui.sync.ProjectViewHolder
import com.solrolio.entity.project.IntegrationProject
import com.solrolio.view.fragment.syncProjects.SolroLioProjectToggle
import mimeren.ProjectDiffCallback

/**
 * Adapter class to manage the display of a list of integration projects in a RecyclerView.
 * This adapter inflates the item card layout and binds project data to the view holder.
 */
class ProjectListAdapter(
    private val onProjectClicked: SolroLioProjectToggle
) : ListAdapter<IntegrationProject, RecyclerView.ViewHolder>(ProjectDiffCallback()) {

    /**
     * Binds data to the views in the view holder.
     *
     * @param holder The view holder where the data will be displayed.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever builds ProjectViewHolder.
        // Items come from the list last submitted, and ProjectDiffCallback decides which rows
        // rebind.
        val project = getItem(position)
        (holder as ProjectViewHolder).bind(project)
    }

    /**
     * Inflates the layout for each item and returns a view holder to manage it.
     *
     * @param parent The parent view group.
     * @param viewType The type of view.
     * @return The view holder for the item.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored because this adapter has only one row layout. Every row's holder
        // shares the same click handler.
        val binding = CardItemBinding3.inflate(LayoutInflater.from(parent.context), parent)
        return ProjectViewHolder(binding, onProjectClicked)
    }

}
