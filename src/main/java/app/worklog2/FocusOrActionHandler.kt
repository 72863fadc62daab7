/*
 * Click listener with two modes chosen by kind. Mode 0 focuses the empty day's reason field, moves
 * the cursor to the end and requests the soft keyboard. Any other mode calls the action view's
 * onClockInOutBtnClicked with no argument.
 */
package app.worklog2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.solrolio.databinding.ItemWorkLogEmptyDayBinding
import com.solrolio.view.customView.project.ProjectClockInOutActionView

class FocusOrActionHandler(
    private val target: Any,
    private val kind: Int
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // kind 0 expects a ItemWorkLogEmptyDayBinding target, any other kind a ProjectClockInOutActionView; a
        // mismatch throws ClassCastException.
        when (kind) {
            0 -> { val binding = target as ItemWorkLogEmptyDayBinding
                binding.reasonET.apply {
                requestFocus()
                // Setting the selection at length() leaves the cursor after any existing text, so
                // typing continues the current reason.
                setSelection(length())
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
         }
            else -> { val actionView = target as ProjectClockInOutActionView
                actionView.onClockInOutBtnClicked.invoke()
            }
        }
    }
}
