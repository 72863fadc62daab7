/*
 * Holds a list and a flag, and when invoked with no arguments passes them to
 * navigateToClockInOutUsers on the view model.
 */
package app.timeclock

import com.solrolio.entity.user.User

internal class ExportListLambda(
    @JvmField val viewModel: ClockInOutViewModel,
    @JvmField val items: ArrayList<Any?>,
    @JvmField val flag: Boolean
) : Function0<Unit> {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        viewModel.navigateToClockInOutUsers(items as ArrayList<User?>, flag)
    }
}
