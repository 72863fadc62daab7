package app.timeclock

internal class ExportListLambda(
    @JvmField val viewModel: ClockInOutViewModel,
    @JvmField val items: ArrayList<Any?>,
    @JvmField val flag: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // Forwards the captured list and flag unchanged.
        viewModel.navigateToClockInOutUsers(items, flag)
    }
}
