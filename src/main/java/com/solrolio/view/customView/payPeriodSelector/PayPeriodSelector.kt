package com.solrolio.view.customView.payPeriodSelector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import app.binding.ImageTextRowBinding2
import app.ui.setOnSingleClick
import com.solrolio.enums.PayPeriod

/**
 * One row per pay period option; tapping a row checks it and reports its pay period. Each row's
 * root is tagged with its PayPeriod.
 */
class PayPeriodSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val items = mutableListOf<ImageTextRowBinding2>()

    private var listener: ((PayPeriod) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setListener(listener: (PayPeriod) -> Unit) {
        this.listener = listener
    }

    /** Replaces the rows with one per option, none checked. */
    fun setData(options: List<PayPeriod>) {
        removeAllViews()
        items.clear()
        options.forEach { payPeriod ->
            val row = ImageTextRowBinding2.inflate(LayoutInflater.from(context), this, true)
            row.root.tag = payPeriod
            row.labelText.setText(payPeriod.payPeriodName)
            row.root.setOnSingleClick { selectItem(row) }
            items.add(row)
        }
    }

    /** Checks [item] only, then reports its pay period to the listener. */
    fun select(item: ImageTextRowBinding2) {
        items.forEach { it.checkIcon.isInvisible = it !== item }
        listener?.invoke(item.root.tag as PayPeriod)
    }

    fun selectItem(item: ImageTextRowBinding2) = select(item)
}
