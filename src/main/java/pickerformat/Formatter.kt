package pickerformat

import com.shawnlin.numberpicker.NumberPicker
import com.solrolio.R
import com.solrolio.viewModel.numberPicker.NumberPickerViewModel

/**
 * Shows the number picker's positions as the view model's values in minutes: values [0, 15, 30]
 * and position 2 give "30 minutes".
 */
class Formatter(private val viewModel: NumberPickerViewModel) : NumberPicker.Formatter {
    override fun format(value: Int): String =
        "%d %s".format(viewModel._values.value!![value], viewModel.resources.getString(R.string.minutes))
}
