/*
 * Forwards a click to the onDoneBtnClicked callback of SelectPayPeriodView. The clicked view is
 * ignored, and a null callback does nothing.
 */
package app.payperiod

import android.view.View
import com.solrolio.view.customView.payPeriodSelector.SelectPayPeriodView

class PayPeriodDoneClickListener(
    private val payPeriodView: SelectPayPeriodView
) : (View) -> Unit{
    override fun invoke(v: View) {
        with(payPeriodView){
            onDoneBtnClicked?.let {
                it()
            }
        }
    }

}
