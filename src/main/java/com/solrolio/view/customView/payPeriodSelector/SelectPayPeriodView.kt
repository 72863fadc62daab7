package com.solrolio.view.customView.payPeriodSelector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CalendarView
import android.widget.FrameLayout
import android.widget.RadioGroup
import app.payperiod.PayPeriodCalendarListener
import app.payperiod.PayPeriodDoneClickListener
import app.payperiod.PayPeriodLaterClickListener
import app.payperiod.PayPeriodRadioListener
import app.ui.setOnSingleClick
import com.solrolio.R
import com.solrolio.enums.PayPeriod
import java.util.Date

/**
 * Pay period setup: the period type as radio buttons, the first day of the period on a calendar,
 * and Done / Later buttons. The screen that holds it listens through the four callbacks.
 */
class SelectPayPeriodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var onPayPeriodTypeSelected: ((PayPeriod) -> Unit)? = null
    var onPayPeriodDateSelected: ((Date) -> Unit)? = null
    var onDoneBtnClicked: (() -> Unit)? = null
    var onLaterBtnClicked: (() -> Unit)? = null

    private val root = LayoutInflater.from(context).inflate(R.layout.view_select_pay_period, this, true)
    private val radioGroup: RadioGroup = root.findViewById<RadioGroup>(R.id.payPeriodRadioGroup)!!
    private val calendar: CalendarView = root.findViewById<CalendarView>(R.id.payPeriodCalendar)!!

    init {
        radioGroup.setOnCheckedChangeListener(PayPeriodRadioListener(root.findViewById<View>(R.id.payPeriodBlockingView)!!, this))
        calendar.setOnDateChangeListener(PayPeriodCalendarListener(this))
        root.findViewById<View>(R.id.payPeriodDoneBtn)!!.setOnSingleClick(PayPeriodDoneClickListener(this))
        root.findViewById<View>(R.id.payPeriodLaterBtn)!!.setOnSingleClick(PayPeriodLaterClickListener(this))
    }

    /** Checks the radio button of [payPeriod]; the type callback then reports it. */
    fun setPayPeriod(payPeriod: PayPeriod) {
        radioGroup.check(
            when (payPeriod) {
                PayPeriod.WEEKLY -> R.id.payPeriodWeekly
                PayPeriod.BI_WEEKLY -> R.id.payPeriodBiWeekly
                PayPeriod.SEMI_MONTHLY -> R.id.payPeriodSemiMonthly
                PayPeriod.MONTHLY -> R.id.payPeriodMonthly
            }
        )
    }

    /** Shows [date] on the calendar. */
    fun setCalendar(date: Date) {
        calendar.date = date.time
    }
}
