/*
 * Builds a view click handler that reports the clock-in method of one fixed profile item,
 * whichever view was clicked.
 */
package app.settings.adapter

import android.view.View
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ClockInMethod

class ClockInMethodClickWrapper(
    private val handler: (ClockInMethod) -> Unit,
    private val item: ProfileRecyclerItem.ProfileClockInMethodItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        handler.invoke(item.clockInMethod)
    }
}
