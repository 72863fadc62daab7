package app.pager

import androidx.fragment.app.Fragment
import app.fragment.FragmentProvider
import U2.a_2

class ScreenPagerAdapter<T : FragmentProvider>(val screens : Array<out T>, frag : Fragment) : a_2(frag) {
    override fun e(i: Int): Fragment {
        // An out-of-range index or a screen without a fragment supplier also ends in this error.
        return screens.getOrNull(i)?.fragment?.invoke() ?: error("Screen array is empty")
    }

    override fun getItemCount(): Int = screens.size
}
