/*
 * Click listener that moves focus to the day row's daily comment field, puts the cursor after its
 * last character, and asks the input method to show the soft keyboard for it.
 */
package app.worklog2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.solrolio.databinding.ItemWorkLogDayBinding

class DailyCommentFocusHandler(
    private val binding: ItemWorkLogDayBinding
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        binding.dailyCommentReasonET.apply {
            requestFocus()
            setSelection(length())
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
