package ui.project

import android.view.View
import app.binding.ProjectListBinding
import com.solrolio.view.fragment.project.ProjectsMainFragment

class ProjectsMainTabClickListener(
    private val fragment: ProjectsMainFragment,
    private val binding: ProjectListBinding
) : View.OnClickListener {

    /**
     * Throws if the pager position has no matching entry in styleTypes.
     */
    override fun onClick(v: View) {
        val vm = fragment.viewModel
        val position = binding.pager.currentItem
        val style = vm.styleTypes[position]
        val isFirstTab = (position == 0)
        // The first tab sends 1, every other tab sends 0.
        vm.navigationEvents.j(if (isFirstTab) 1 else 0)
        vm.titleResId.j(style.tabNameResId)
    }
}
