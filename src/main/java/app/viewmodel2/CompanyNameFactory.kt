/*
 * Creates a StepBackViewModel whose setup formats the stored company's name into a string
 * resource, and hands out new PunchInTypeHolder instances.
 */
package app.viewmodel2

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.clockin.PunchInTypeHolder
import analytics.AnalyticsSource
import app.preferences.flow.AppPreferences

object CompanyNameFactory : AnalyticsSource {

    fun createCompanyViewModel(appPreferences: AppPreferences, resources: Resources) =
        StepBackViewModel().apply {
            val companyNameMessage = MutableLiveData<String>()
            // With no company in preferences the formatting is skipped, but the view model is
            // still returned.
            appPreferences.company?.let { company ->
                companyNameMessage.postValue(String.format(resources.getString(2132017525), company.name))
            }
        }

    fun createCompanyBuilder() = PunchInTypeHolder()
}
