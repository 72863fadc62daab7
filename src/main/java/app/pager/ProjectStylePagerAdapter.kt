/*
 * Shows one page per entry in listTypes, in list order, and builds each page's fragment through
 * that entry's own createFragment.
 */
package app.pager

import androidx.fragment.app.Fragment
import com.solrolio.enums.ProjectStyleType
import androidx.viewpager2.adapter.FragmentStateAdapter

class ProjectStylePagerAdapter(fragment: Fragment, val listTypes: List<ProjectStyleType>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return listTypes.size
    }

    override fun createFragment(i: Int): Fragment {
        return listTypes.get(i).createFragment()
    }
}
