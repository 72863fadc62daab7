/*
 * Click handler that moves the cursor to the end of the rate field's text.
 */
package app.ui.rate

import android.view.View
import app.ui.unboxOrZero
import com.solrolio.view.customView.rateEditText.RateEditText

class CursorToEndClickListener(private val editText:RateEditText):View.OnClickListener{
    override fun onClick(view:View?) {
        editText.setSelection((editText.text?.length).unboxOrZero())
    }
}
