/*
 * Binds one IntegrationProject to a checkable card row and reports each check change as a copy of
 * the project carrying the new checked state.
 */
package app.ui.sync

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding3
import app.ui.setOnSingleClick
import com.solrolio.R
import com.solrolio.entity.project.IntegrationProject

class ProjectViewHolder(
        val binding: CardItemBinding3,
        private val onProjectClicked: (IntegrationProject) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(project: IntegrationProject) {
        // A tap anywhere on the card toggles the checkbox, so it reaches the same listener.
        binding.root.setOnSingleClick {
            binding.checkBox.performClick()
        }

        binding.iconView.setImageResource(
                if (project.isThirdPartyProject) R.drawable.ic_alert_triangle
                else R.drawable.ic_alert_triangle_light_gray
        )

        binding.subtitleText.text = project.name
        binding.titleText.text = project.address
        binding.valueText.text = project.state

        // Clears the previous listener first, so restoring the checked state on a reused holder
        // does not report the earlier project.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = project.isChecked
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onProjectClicked(project.copy(isChecked = isChecked))
        }
    }
}
