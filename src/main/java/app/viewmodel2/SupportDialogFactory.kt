/*
 * Builds an UnusedPlaceholderViewModel whose setup formats the configured customer support number
 * into a string resource. It also builds a CompanySettingsViewModel from the dependencies passed
 * in.
 */
package app.viewmodel2

import android.content.res.Resources
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import app.clockin.ServiceDependencies
import analytics.AnalyticsSource
import app.preferences.flow.AppPreferences
import app.profile3.CompanySettingsViewModel
import app.sync2.CompanyRepository
import java.util.Locale

object SupportDialogFactory : AnalyticsSource {

    fun createSupportViewModel(appPreferences: AppPreferences, resources: Resources) =
        UnusedPlaceholderViewModel().apply {
            val supportNumberMessage = MutableLiveData<String>()
            // Skipped entirely when no configs are stored; the view model is still returned.
            appPreferences.configs?.let { config ->
                supportNumberMessage.postValue(
                    String.format(
                        resources.getString(2132017553),
                        PhoneNumberUtils.formatNumber(config.customerSupportNumber, Locale.getDefault().country)
                    )
                )
            }
        }

    /**
     * Returns a fresh CompanySettingsViewModel on every call; nothing is cached in this object.
     */
    fun createContactPicker(
        serviceDependencies: ServiceDependencies,
        appPreferences: AppPreferences,
        companyRepository: CompanyRepository
    ) = CompanySettingsViewModel(serviceDependencies, appPreferences, companyRepository)
}
