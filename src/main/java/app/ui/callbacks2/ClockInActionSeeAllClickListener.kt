/*
 * Routes any view click to the clock-in action view's see-all-clock-ins handler, ignoring the
 * clicked view itself.
 */
package app.ui.callbacks2

import android.view.View
import com.solrolio.view.customView.project.ProjectClockInOutActionView

class ClockInActionSeeAllClickListener(private val clockInActionView: ProjectClockInOutActionView) : (View) -> Unit {
    override fun invoke(_ctx: View) = clockInActionView.onSeeAllClockInsBtnClicked()
}
