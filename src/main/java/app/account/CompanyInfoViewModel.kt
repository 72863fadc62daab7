/*
 * Lets the user rename their company. At construction, the stored company's name is copied into
 * displayName. updateCompany checks nameInput and sends it through CompanyRepository on the view
 * model's scope. On success it writes the returned company back to AppPreferences and navigates
 * back; errors go to handleError.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateCompanyRequest
import kotlinx.coroutines.launch

class CompanyInfoViewModel(
    private val appPreferences: AppPreferences,
    private val companyRepository: CompanyRepository
) : BaseViewModel() {

    val nameInput = MutableLiveData<String>()
    private val navigateBackEvent = SingleLiveEvent<Unit>()
    val closeEvent: SingleLiveEvent<Unit> get() = navigateBackEvent
    val canSave = MutableLiveData<Boolean>()
    val displayName = MutableLiveData<String>()

    init {
        appPreferences.getCompany()?.let {
            displayName.value = it.name
        }
    }

    override fun onStop() {
        // Stopping the screen fires the event exposed as closeEvent.
        navigateBackEvent.signalAsync()
    }

    fun updateCompany() {
        val name = nameInput.value
        // Null, empty and names of up to two characters are dropped without feedback, so "ab" is
        // ignored and "abc" goes on to the request.
        if (name.isNullOrEmpty() || name.length <= 2) return
        openSettings()
        val request = UpdateCompanyRequest(nameInput.value.toString())
        showLoading()
        viewModelScope.launch {
            val result = companyRepository.updateCompany(request)
            when (result) {
                is DataSourceResult.Success -> {
                    // Only a success that carries nested data stores the company and navigates
                    // back, but hideLoading runs even when that data is null.
                    result.data?.data?.let {
                        appPreferences.setCompany(it.company)
                        navigateBack()
                    }
                    hideLoading()
                }
                is DataSourceResult.Error -> {
                    handleError(result.dataSourceError)
                }
            }
        }
    }
}
