package util

import androidx.fragment.app.Fragment
import app.ui.showConstrainedDatePicker
import com.google.android.material.datepicker.CalendarConstraints

/**
 * The date picker the note screens open.
 */
object DatePickerUtils {
    /** Opens the picker over [fragment] within [constraints]; the picked day goes to [onPicked]. */
    fun show(fragment: Fragment, constraints: CalendarConstraints, onPicked: (Long) -> Unit) =
        fragment.showConstrainedDatePicker(constraints, onPicked)
}
