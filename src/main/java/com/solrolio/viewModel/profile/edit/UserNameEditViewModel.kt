/*
 * Edits the user's display name, showing the stored user's name at creation. saveName writes the
 * new name to preferences first, reads the user back, then pushes that user with updateUser in a
 * coroutine. onViewReady clears the one-shot event.
 */
package com.solrolio.viewModel.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.LiveDataUtils
import com.solrolio.entity.user.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository

@HiltViewModel
class UserNameEditViewModel @Inject constructor(
    private val userRepository: HeadOfficeRepository,
    private val appPreferences: AppPreferences
) : BaseViewModel() {

    private val nameInput = MutableLiveData<String>()
    val nameInputView: MutableLiveData<String> get() = nameInput

    private val events = SingleLiveEvent<Unit>()
    val eventsView: SingleLiveEvent<Unit> get() = events

    val isNameValid = MutableLiveData<Boolean>()

    val displayedName = MutableLiveData<String>()

    val saveEvents = SingleLiveEvent<Unit>()

    init {

        val user = appPreferences.getUser()

        user?.let {

            displayedName.value = it.name


        }


    }

    fun saveName() {

        // Same rule as the company name: three or more characters, otherwise nothing is saved.
        if(!nameInput.value.isNullOrEmpty() && nameInput.value!!.length > 2) {

            showProgressBar()

            val user = appPreferences.getUser()

            if (user != null) {

                user.name = nameInput.value.toString()

                // The local copy is saved before the request is launched, and the user that gets
                // pushed is the one read back from preferences.
                appPreferences.saveUser(user)
                val updatedUser = appPreferences.getUser()

                updatedUser?.let {

                    pushUser(it)

                }

            }


        }



    }

    /**
     * Marks the API call, then launches updateUser in viewModelScope, so the request is cancelled
     * when the ViewModel is cleared.
     */
    private fun pushUser(user: User) {

        makeApiCall()

        viewModelScope.launch {

            updateUser(user)

        }


    }

    override fun onViewReady() {

        LiveDataUtils.resetEvent(events)

    }

}
