package payperiod

import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel
import com.solrolio.enums.PayPeriod

/** ViewModel holding the selected pay period and the available pay-period options. */
class PayPeriodOptionsViewModel : BaseViewModel() {
    /** Currently selected pay period. */
    val selectedPayPeriod = MutableLiveData<PayPeriod?>()

    /** Available pay-period options. */
    val payPeriodOptions = MutableLiveData<List<PayPeriod>>(
        listOf(
            PayPeriod.WEEKLY,
            PayPeriod.BI_WEEKLY,
            PayPeriod.SEMI_MONTHLY,
            PayPeriod.MONTHLY
        )
    )
}
