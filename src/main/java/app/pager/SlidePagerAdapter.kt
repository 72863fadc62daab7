/*
 * Presents the slides list as ViewPager2 pages, creating each fragment from its slide's factory
 * when the pager asks for it. Callers fill the list, and this class does not notify the pager when
 * the list changes.
 */
package app.pager

import androidx.fragment.app.Fragment
import com.solrolio.entity.slide.SlidePage
import com.solrolio.view.fragment.base.BasePagerParentFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SlidePagerAdapter(val fragment: BasePagerParentFragment<*>) : FragmentStateAdapter(fragment) {

    val slides: ArrayList<SlidePage> = ArrayList<SlidePage>()

    override fun getItemCount(): Int {
        return slides.size
    }

    // Each page also receives the parent fragment's arguments.
    override fun createFragment(i: Int): Fragment {
        val fragment = slides[i].fragmentFactory.invoke()
        // If the new fragment has no arguments bundle, the safe call skips the copy and the page
        // receives none of the parent's arguments.
        fragment.getArguments()?.putAll(this.fragment.arguments)
        return fragment
    }
}
