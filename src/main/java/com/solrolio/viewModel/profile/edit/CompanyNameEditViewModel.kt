/*
 * Lets the user rename the company. The current name is read from stored preferences when the
 * ViewModel is created. saveCompanyName checks nameInput and launches updateCompany with an
 * UpdateCompanyRequest. The view calls onViewReady to clear the one-shot event before it observes
 * it.
 */
package com.solrolio.viewModel.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.LiveDataUtils
import com.solrolio.entity.request.UpdateCompanyRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository

@HiltViewModel
class CompanyNameEditViewModel @Inject constructor (
    private val appPreferences: AppPreferences,
    private val companyRepository: CompanyRepository

) : BaseViewModel() {

    /**
     * Bound to the view's text field; only values longer than two characters are sent.
     */
    val nameInput = MutableLiveData<String>()

    private val events = SingleLiveEvent<Unit>()
    val eventsView: SingleLiveEvent<Unit> get() = events

    val isSaving = MutableLiveData<Boolean>()

    val displayedName = MutableLiveData<String>()

    init {

        // A missing company leaves displayedName unset.
        val company = appPreferences.getCompany()

        company?.let {

            displayedName.value = it.name

        }

    }

    fun saveCompanyName() {

        // The name needs at least three characters: "ab" is ignored with no feedback, while "abc"
        // is sent.
        if(!nameInput.value.isNullOrEmpty() && nameInput.value!!.length > 2) {

            showProgressBar()

            val updateCompanyRequest = UpdateCompanyRequest(companyName = nameInput.value.toString())

            makeApiCall()

            viewModelScope.launch {

                updateCompany(this@CompanyNameEditViewModel,updateCompanyRequest)

            }

        }



    }

    override fun onViewReady() {

        LiveDataUtils.resetEvent(events)

    }

}
