/*
 * Edits the company's office email. At creation the stored email is shown, and input setup runs
 * when that email is non-empty. saveEmail checks the typed value with StringUtils.isValidEmail and
 * launches updateCompanyEmail with a request that carries only the email. onViewReady clears the
 * one-shot event.
 */
package com.solrolio.viewModel.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.LiveDataUtils
import com.solrolio.entity.request.UpdateCompanyRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import n5.StringUtils
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository

@HiltViewModel
class OwnerEmailEditViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    private val companyRepository: CompanyRepository
) : BaseViewModel() {

    /**
     * Private backing field; the view binds through emailInputView, which returns this same
     * instance.
     */
    private val emailInput = MutableLiveData<String>()
    val emailInputView: MutableLiveData<String> get() = emailInput

    private val events = SingleLiveEvent<Unit>()
    val eventsView: SingleLiveEvent<Unit> get() = events

    val isEmailValid = MutableLiveData<Boolean>()

    val displayedEmail = MutableLiveData<String>()

    val saveEvents = SingleLiveEvent<Unit>()

    init {

        val company = appPreferences.getCompany()

        company?.let {cp ->

            cp.email?.let {
                // An empty stored email skips both setupInput and displayedEmail, so the field
                // starts blank.
                if (it.isNotEmpty()) {
                    setupInput()
                    displayedEmail.value = it

                }
            }


        }


    }

    fun saveEmail() {

        // A null or invalid address does nothing: no progress bar, no request and no message from
        // this method.
        if(emailInput.value != null && StringUtils.isValidEmail(emailInput.value.toString())) {

            showProgressBar()

            val updateCompanyRequest = UpdateCompanyRequest(officeEmail = emailInput.value.toString())

            makeApiCall()

            viewModelScope.launch {

                updateCompanyEmail(this@OwnerEmailEditViewModel, updateCompanyRequest)

            }

        }



    }

    override fun onViewReady() {

        LiveDataUtils.resetEvent(events)

    }

}
