package app.pager

import androidx.fragment.app.Fragment
import com.solrolio.enums.ProjectStyleType
import U2.a_2

class ProjectStylePagerAdapter(fragment: Fragment, val listTypes: List<ProjectStyleType>) : a_2(fragment) {

    override fun getItemCount(): Int {
        return listTypes.size
    }

    override fun e(i: Int): Fragment {
        // A new fragment is created on every call, and an index outside listTypes throws.
        return listTypes.get(i).createFragment()
    }
}
