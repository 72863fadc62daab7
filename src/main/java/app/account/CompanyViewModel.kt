/*
 * Edits the company's email. At creation the view model reads the stored company from
 * AppPreferences. It then takes a new address through the two-way mutableEmail field and sends it
 * with CompanyRepository. A successful reply replaces the stored company and navigates back, so
 * AppPreferences stays the one copy the screen reads from. Loading, navigation and errors go
 * through the BaseViewModel helpers.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.ui.isValidEmail
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.response.CompanyResponse
import kotlinx.coroutines.launch

class CompanyViewModel(
    private val appPreferences: AppPreferences,
    private val companyRepository: CompanyRepository
) : BaseViewModel() {

    val mutableEmail = MutableLiveData<String>()
    val email: LiveData<String> = mutableEmail

    private val mutableEvent = SingleLiveEvent<Unit>()
    val event: SingleLiveEvent<Unit> = mutableEvent

    val mutableEditable = MutableLiveData<Boolean>()
    val mutableCompanyEmail = MutableLiveData<String>()
    init {
        // Runs only when a company is stored and its email is non-null and non-empty; otherwise
        // neither emitDismiss nor the email post happens.
        appPreferences.company?.email?.let {
            if(it.isNotEmpty()){
                emitDismiss()
                mutableCompanyEmail.postValue(it)
            }
        }
    }

    override fun onStop() {
        event.signalAsync()
    }

    fun updateCompany() {
        // isValidEmail is read on a possibly null value; when it is false the method returns with
        // no request and no message.
        if (mutableEmail.value.isValidEmail) {
            openSettings()
            val request = UpdateCompanyRequest(
                email = mutableEmail.value.toString(),
            )

            showLoading()
            viewModelScope.launch {
                when (val logo = companyRepository.updateCompany(request)) {
                    is DataSourceResult.Success -> {
                        (logo.data as BaseDataResponse<CompanyResponse>?)
                            ?.data
                            ?.let { companyResponse ->
                                appPreferences.setCompany(companyResponse.company)
                                navigateBack()
                            }
                        hideLoading()
                    }
                    is DataSourceResult.Error -> {
                        handleError(logo.dataSourceError)
                    }
                }
            }

        }
    }

}
