/*
 * Paging adapter that shows integration projects as card rows. It inflates a card binding for each
 * new holder and passes the holder the toggle callback that the adapter got, so every row reports
 * clicks to the same handler.
 */
package app.projectsync

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.binding.CardItemBinding3
import app.ui.sync.ProjectViewHolder
import com.solrolio.entity.project.IntegrationProject
import com.solrolio.view.fragment.syncProjects.CompanyCamProjectToggle
import mimeren.ProjectDiffCallback

/**
 * Paging adapter that shows [IntegrationProject] items.
 *
 * @property onProjectClicked Callback handed to each [ProjectViewHolder].
 */
class ProjectListAdapter(
    val onProjectClicked: CompanyCamProjectToggle
) : PagingDataAdapter<IntegrationProject, ProjectViewHolder>(ProjectDiffCallback()) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
		val binding = CardItemBinding3.inflate(LayoutInflater.from(parent.context), parent)
		return ProjectViewHolder(binding, onProjectClicked)
	}

	/**
	 * getItem returns null for a position whose page has not loaded yet, for example when
	 * placeholders are on. Such a holder is skipped and keeps whatever it showed before.
	 */
	override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
		getItem(position)?.let { project ->
			holder.bind(project)
		}
	}
}
