/*
 * Renames the signed-in user. The new name is written into the stored user in AppPreferences
 * first, then sent with UserRepository. The user in a successful reply replaces the stored one
 * before navigating back.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.UserRepository
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.response.UpdateUserResponse
import kotlinx.coroutines.launch

class UserNameViewModel(
    private val userRepository: UserRepository,
    private val appPreferences: AppPreferences,
) : BaseViewModel() {

    val mutableName = MutableLiveData<String>()
    val name: LiveData<String> = mutableName

    private val mutableEvent = SingleLiveEvent<Unit>()
    val event: SingleLiveEvent<Unit> = mutableEvent

    val mutableLoading = MutableLiveData<Boolean>()
    val mutableError = MutableLiveData<String>()

    init {
        // If a user is stored, its name is posted to mutableError at creation.
        appPreferences.user?.let {
            mutableError.postValue(it.name)
        }
    }

    override fun onStop() {
        event.signalAsync()
    }

    fun saveName() {
        // Accepts only names longer than two characters: "Ann" (3) passes, "Al" (2) does nothing.
        // The isNotEmpty test also rules out null before the !! read.
        if (mutableName.value?.isNotEmpty() == true &&
            mutableName.value!!.length > 2
        ) {

            openSettings()
            appPreferences.user?.let { user ->
                user.name = mutableName.value.toString()
                appPreferences.setUser(user)
                // The request is built from the user read back after setUser, so it carries the
                // new name; with no stored user the whole save is skipped.
                appPreferences.user?.let { userCurrent ->
                    showLoading()
                    viewModelScope.launch {

                        val request = UpdateUserRequest(
                            userId = userCurrent.id,
                            name = userCurrent.name
                        )

                        when (val response = userRepository.updateUser(request)) {
                            is DataSourceResult.Success -> {
                                (response.data as BaseDataResponse<UpdateUserResponse>?)
                                    ?.data
                                    ?.let { user ->
                                        appPreferences.setUser(user.user)
                                        navigateBack()
                                    }
                                hideLoading()
                            }
                            is DataSourceResult.Error -> {
                                // On failure the local user keeps the new name, since it was saved
                                // before the call.
                                handleError(response.dataSourceError)
                            }
                        }

                    }
                }
            }
        }
    }

}
