/*
 * Turns a picked date in epoch milliseconds into a UTC date-time string. It saves that string on
 * the cached company in preferences, then sends it to the server through the view model's
 * updateCompany in a coroutine. The local save happens first and the request is launched after it.
 */
package app.navigation.profile

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.core.DateTimeHelper
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.view.fragment.profile.ProfileCompanyInfoFragment
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Branch 0 stores a picked date as the company's next pay period start. Other branches invoke the
 * target as a callback.
 */
class PayPeriodStartLambda(
    val branch: Int,
    val target: Any,
) : (Any?) -> Unit {
    /**
     * The else branch ignores p1.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                // A non-Long selection throws ClassCastException here. A null selection passes
                // this cast but throws NullPointerException at the !! below.
                val selection = p1 as Long?
                val viewModel = (target as ProfileCompanyInfoFragment).viewModel
                val selectionMillis = selection!!
                val appPreferences = viewModel.appPreferences
                val company = appPreferences.getCompany()

                // With no cached company, nothing is saved and no request is sent.
                if (company != null) {
                    // Stored as a UTC timestamp; the raw millis are used if formatting fails
                    val updatedDate: String = try {
                        val timeZone = TimeZone.getTimeZone(ZoneId.of("UTC"))
                        val calendar = Calendar.getInstance(timeZone)
                        calendar.timeInMillis = selectionMillis
                        // The pattern has no zone suffix and no milliseconds. For example,
                        // 86400000 ms formats as 1970-01-02T00:00:00.
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                        format.timeZone = timeZone
                        format.format(calendar.time)
                    } catch (e: Exception) {
                        Log.e(DateTimeHelper::class.java.canonicalName, "catch")
                        selectionMillis.toString()
                    }
                    company.nextPayPeriodStart = updatedDate
                    // The request is built with only the nextPayPeriodStart argument given,
                    // reusing the same string that was just stored.
                    appPreferences.setCompany(company)
                    // Launched in viewModelScope, so the call is cancelled if the view model is
                    // cleared.
                    viewModel.viewModelScope.launch { viewModel.updateCompany(UpdateCompanyRequest(nextPayPeriodStart = updatedDate)) }
                }
            }
            else -> @Suppress("UNCHECKED_CAST") (target as () -> Unit).invoke()
        }
    }
}
