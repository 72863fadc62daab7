/*
 * Routes a click on any view to the clock-in action view's see-all-clock-ins handler; the clicked
 * view is unused.
 */
package app.ui.callbacks2

import android.view.View
import com.solrolio.view.customView.project.ProjectClockInOutActionView

class ClockInActionSeeAllAltClickListener(private val clockInActionView: ProjectClockInOutActionView) : (View) -> Unit {
    override fun invoke(_ctx: View) = clockInActionView.onSeeAllClockInsBtnClicked()
}
