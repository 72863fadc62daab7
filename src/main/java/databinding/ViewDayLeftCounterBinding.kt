package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Views of view_day_left_counter: the root frame and the "days left" title. */
class ViewDayLeftCounterBinding(
    val rootView: FrameLayout,
    val titleTV: TextView,
    @Suppress("UNUSED_PARAMETER") variant: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}
