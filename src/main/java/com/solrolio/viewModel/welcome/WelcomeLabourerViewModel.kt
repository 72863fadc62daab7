/*
 * Prepares the welcome screen's three texts: companyName from a required saved-state argument,
 * userName from the stored user, and ownerName loaded through the repository when the stored
 * company has an ownerId. Construction fails unless the argument is present and non-null;
 * ownerName fills in later, from a coroutine.
 */
package com.solrolio.viewModel.welcome

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import kotlinx.coroutines.launch
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository

class WelcomeLabourerViewModel(
    appPreferences: AppPreferences,
    savedStateHandle: SavedStateHandle,
    val repository: HeadOfficeRepository,
    val resources: Resources,
) : BaseViewModel() {
    /**
     * Each field stays unset when its source is null, so observers cannot assume a value arrives.
     */
    val userName = MutableLiveData<String>()
    val companyName = MutableLiveData<String>()
    val ownerName = MutableLiveData<String>()

    init {
        val args = savedStateHandle.a
        // Both a missing key and a null value throw IllegalArgumentException, so no instance
        // exists without a company name.
        if (!args.containsKey("companyName")) {
            throw IllegalArgumentException("Required argument \"companyName\" is missing and does not have an android:defaultValue")
        }
        val companyNameArg = args["companyName"] as String?
            ?: throw IllegalArgumentException("Argument \"companyName\" is marked as non-null but was passed a null value")

        val user = appPreferences.getUser()
        user?.let { userName.setValue(it.name) }

        val company = appPreferences.getCompany()
        company?.ownerId?.let { ownerId ->
            viewModelScope.launch {
                loadOwner(ownerId)
            }
        }

        companyName.setValue(companyNameArg)
    }

    private suspend fun loadOwner(ownerId: String) {
        // A null response or null data leaves ownerName unset.
        val owner = repository.getOwnerInfo(ownerId)?.data
        owner?.let {
            // setValue is allowed here because viewModelScope resumes on the main thread; name "A"
            // and surname "B" give "A B".
            ownerName.setValue("${it.userInfo.name} ${it.userInfo.surname}")
        }
    }
}
