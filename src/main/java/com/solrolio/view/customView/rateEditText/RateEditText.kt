package com.solrolio.view.customView.rateEditText

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import app.ui.rate.CursorToEndClickListener
import app.ui.rate.RateInputFilter

/**
 * The hourly-rate field: digits limited by [RateInputFilter], the cursor kept at the end, and each
 * change handed on as the rate it reads (null when the text is no number).
 */
class RateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Text shown before the number (e.g. a currency symbol); not part of the rate. */
    var prefix: String = ""

    private var rateChanged: ((Double?) -> Unit)? = null

    init {
        filters = arrayOf(RateInputFilter(this))
        setOnClickListener(CursorToEndClickListener(this))
        doAfterTextChanged { rateChanged?.invoke(it?.toString()?.removePrefix(prefix)?.toDoubleOrNull()) }
    }

    fun setRateChanged(listener: (Double?) -> Unit) {
        rateChanged = listener
    }
}
