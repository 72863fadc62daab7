/*
 * Caps digits around the decimal point, judged on the field's current text with its prefix
 * removed.
 */
package app.ui.rate

import android.text.InputFilter
import android.text.Spanned
import com.solrolio.view.customView.rateEditText.RateEditText

class RateInputFilter(private val editText:RateEditText):InputFilter {

    // Limits how many digits can be typed before and after the decimal point
    override fun filter(
        source:CharSequence,
        start:Int,
        end:Int,
        spanned:Spanned,
        dstart:Int,
        dend:Int
    ):CharSequence? {
        val value = spanned.removePrefix(editText.prefix)
        val decimal = if(value.contains(".")){
            value.toString().substringAfter(".")
        }else{
            ""
        }
        // Once a point exists, input passes only while fewer than three digits follow it: "1.23"
        // takes one more digit, "1.234" takes none.
        return if (value.contains(".")) {
            if (decimal.length < 3) {
                source
            } else {
                ""
            }
        } else {
            // Up to three whole digits are allowed, and a point typed into an empty field becomes
            // "0.".
            if (value.length < 3) {
                if (value.length == 0 && source.toString() == ".") {
                    "0."
                } else {
                    source
                }
            } else {
                // At three whole digits only a point passes: "123" can become "123.", never
                // "1234".
                if (source.toString() == ".") {
                    source
                } else {
                    ""
                }
            }
        }
    }
}
