package tabs

import com.google.android.material.tabs.TabLayout
import com.solrolio.enums.ProjectFilterType
import com.solrolio.view.customView.tabLayout.MultiLineTabLayout

/**
 * The filter tabs' selection listener: a newly selected tab passes the filter in its tag on to the
 * layout's onTabSelected.
 */
class TabLineHelper(private val layout: MultiLineTabLayout) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.tag as? ProjectFilterType)?.let { layout.onTabSelected(it) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
