/*
 * Turns an array of fragment providers into ViewPager2 pages, one per element, building each page
 * by invoking that element's fragment function.
 */
package app.pager

import androidx.fragment.app.Fragment
import app.fragment.FragmentProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

class ScreenPagerAdapter<T : FragmentProvider>(val screens : Array<out T>, frag : Fragment) : FragmentStateAdapter(frag) {
    override fun createFragment(i: Int): Fragment {
        // getOrNull and the safe calls route an out-of-range index or a null fragment function to
        // error, which throws IllegalStateException.
        return screens.getOrNull(i)?.fragment?.invoke() ?: error("Screen array is empty")
    }

    override fun getItemCount(): Int = screens.size
}
