/*
 * Backs the pay-period setup screen. On creation it reads the required "screenViewType" argument
 * from the saved state, which gives the title and the warning flag. It then seeds the selected pay
 * period and the start date from the stored company. UpdateCompanyRequestJob hands the parsed
 * update response to completePayPeriodSetup, which closes the screen.
 */
package payperiod

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.BaseViewModel
import app.bundle.BundleFactory
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.enums.AdjustPayPeriodScreenViewType
import com.solrolio.enums.PayPeriod
import app.core.DateTimeHelper
import java.io.Serializable
import java.util.Date
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository

class PayPeriodSetupViewModel(
    savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    val dateTimeUtils: DateTimeHelper,
    val companyRepository: CompanyRepository
) : BaseViewModel() {
    val payPeriodTitleRes = MutableLiveData<Int>()
    val showWarningMessage = MutableLiveData<Boolean>()

    val payPeriodOptionState = MutableLiveData<PayPeriod>()
    val startDate = SingleLiveEvent<Date>()

    var pendingStartDate: String? = null
    var selectedPayPeriod: PayPeriod? = null

    init {
        // Required "screenViewType" argument
        if (!savedStateHandle.contains("screenViewType")) {
            // A missing argument fails at construction, so the screen cannot be built without a
            // view type.
            throw IllegalArgumentException("Required argument \"screenViewType\" is missing and does not have an android:defaultValue")
        }
        // This check runs before the read, and the value is read as a typed object only when its
        // class is Parcelable or Serializable.
        if (!Parcelable::class.java.isAssignableFrom(AdjustPayPeriodScreenViewType::class.java) &&
            !Serializable::class.java.isAssignableFrom(AdjustPayPeriodScreenViewType::class.java)
        ) {
            throw UnsupportedOperationException(
                AdjustPayPeriodScreenViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val screenViewType = savedStateHandle.get<AdjustPayPeriodScreenViewType>("screenViewType")
            ?: throw IllegalArgumentException("Argument \"screenViewType\" is marked as non-null but was passed a null value")

        payPeriodTitleRes.value = screenViewType.titleRes
        showWarningMessage.value = screenViewType.showWarningMessage
        // With no stored company, payPeriodOptionState, selectedPayPeriod and startDate are left
        // unset.
        appPreferences.company?.let {
            // A company without a pay period shows and selects WEEKLY.
            val pp = it.payPeriod ?: PayPeriod.WEEKLY
            payPeriodOptionState.value = pp
            selectedPayPeriod = pp
            // The server date string is turned into epoch millis. A null current period start
            // falls back to the current time.
            startDate.value = it.currentPayPeriodStart.let { currentPayPeriodStart ->
                if (currentPayPeriodStart != null) {
                    Date(dateTimeUtils.serverDateToMillis(currentPayPeriodStart))
                } else {
                    Date()
                }
            }
        }
    }

    /**
     * A non-null response is stored, a refresh is emitted and the result
     * "pay.period.setup.completed" = true is posted under "result.pay.period.setup.finished". Only
     * then is the loader hidden and the screen closed. A null response skips all of that, but both
     * branches still hide the loader and navigate back.
     */
    internal suspend fun completePayPeriodSetup(updatedCompanyResponse: CompanyResponse?) {
        if (updatedCompanyResponse != null) {
            appPreferences.setCompany(updatedCompanyResponse.company)
            appEventBus.emitRefreshSignal()
            postResult(
                BundleFactory.bundleOf(
                    "pay.period.setup.completed" to true
                ), "result.pay.period.setup.finished"
            )
            hideLoading()
            navigateBack()
        } else {
            hideLoading()
            navigateBack()
        }
    }
}
