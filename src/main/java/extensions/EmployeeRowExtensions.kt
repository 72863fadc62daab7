package extensions

import android.view.View
import android.widget.TextView
import app.ui.setOnSingleClick
import com.google.i18n.phonenumbers.PhoneNumberUtil

/** Whether the text is a phone number (in international form) that can be called or texted. */
fun String?.isvalidPhoneNumber(): Boolean {
    if (this.isNullOrBlank()) return false
    val util = PhoneNumberUtil.getInstance()
    return try {
        util.isValidNumber(util.parse(this, null))
    } catch (e: Exception) {
        false
    }
}

/** A tap on the view runs [action] (taps in quick succession count once). */
fun View.onClick(action: () -> Unit) = setOnSingleClick { action() }

/** Makes the view visible. */
fun View.show() { visibility = View.VISIBLE }

fun TextView.setTextRes(resId: Int) = setText(resId)
