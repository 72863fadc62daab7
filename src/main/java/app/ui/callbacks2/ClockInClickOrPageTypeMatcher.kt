/*
 * Mode 0 calls the expanded view's clock-in handler; other modes test whether the argument's exact
 * runtime class equals the target page's.
 */
package app.ui.callbacks2

import com.solrolio.entity.slide.SlidePage
import com.solrolio.view.customView.project.ProjectExpandedView

class ClockInClickOrPageTypeMatcher(val target: Any, private val mode: Int): (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (mode) {
            0 -> (target as ProjectExpandedView).onClockInClick()
            else -> value.javaClass == (target as SlidePage).javaClass
        }
    }
}
