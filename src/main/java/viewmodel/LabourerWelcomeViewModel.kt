package viewmodel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import com.solrolio.R

/**
 * The invited labourer's welcome screen: the company joined (for the header body), a greeting with
 * the user's name and the company owner's name, all read from the stored user and company.
 */
class LabourerWelcomeViewModel(
    appPreferences: AppPreferences,
    resources: Resources
) : BaseViewModel() {

    val headerArgument = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()
    val firstText = MutableLiveData<String>()

    init {
        val user = appPreferences.getUser()
        headerArgument.setValue(user?.companyName ?: "")
        titleText.setValue(resources.getString(R.string.congratulations_user_name, user?.name ?: ""))
        firstText.setValue(resources.getString(R.string.congratulations_owner_name, appPreferences.getCompany()?.ownerName ?: ""))
    }
}
