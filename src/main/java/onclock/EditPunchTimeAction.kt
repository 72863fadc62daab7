package onclock

import com.solrolio.entity.punch.Punch

/** The on-clock "edit time" tap: opens the time picker on the punch's clock-in. */
class EditPunchTimeAction(
    private val punch: Punch,
    private val viewModel: OnClockViewModel
) : () -> Unit {
    override fun invoke() = viewModel.openTimePicker(punch)
}
