/*
 * On click, sets the title and navigation event for the pager's current tab.
 */
package ui.project

import android.view.View
import com.solrolio.databinding.FragmentProjectsMainBinding
import com.solrolio.view.fragment.project.ProjectsMainFragment

class ProjectsMainTabClickListener(
    private val fragment: ProjectsMainFragment,
    private val binding: FragmentProjectsMainBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val vm = fragment.viewModel
        val position = binding.fragmentSwitcher.currentItem
        // Throws if the pager position is outside styleTypes.
        val style = vm.styleTypes[position]
        val isFirstTab = (position == 0)
        // Position 0 posts 1 and any other position posts 0; on the third tab, position 2, the
        // value is 0.
        vm.navigationEvents.value = if (isFirstTab) 1 else 0
        vm.titleResId.value = style.tabNameResId
    }
}
