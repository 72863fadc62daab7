/*
 * Tells a RecyclerView diff which integration projects are the same item, matched by id, and
 * whether a matched item needs rebinding.
 */
package mimeren

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.project.IntegrationProject

class ProjectDiffCallback : DiffUtil.ItemCallback<IntegrationProject>() {
    override fun areItemsTheSame(oldItem: IntegrationProject, newItem: IntegrationProject): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: IntegrationProject, newItem: IntegrationProject): Boolean {
        // Only these five fields count; a change in any other field is not treated as a content
        // change.
        return oldItem.name == newItem.name &&
               oldItem.address == newItem.address &&
               oldItem.state == newItem.state &&
               oldItem.isThirdPartyProject == newItem.isThirdPartyProject &&
               oldItem.isChecked == newItem.isChecked
    }
}
