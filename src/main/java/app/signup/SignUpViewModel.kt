/*
 * Offers two sign-up options and tracks the user's pick, deriving canContinue as true exactly when
 * an option is selected.
 */
package app.signup

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsCoordinator
import app.onboarding3.BaseViewModel
import com.solrolio.entity.signup.SignUpOption

class SignUpViewModel(
    val analytics: AnalyticsCoordinator
) : BaseViewModel() {

    val signUpOptions = MutableLiveData(
        listOf(
            SignUpOption.CREATE_NEW_COMPANY,
            SignUpOption.JOIN_AS_EMPLOYEE
        )
    )

    val selectedOption = MutableLiveData<SignUpOption?>(null)
    /**
     * Same object as selectedOption, not a separate LiveData.
     */
    val selectedOptionLive = selectedOption
    val canContinue = MutableLiveData<Boolean>()

    init {
        // The observer fires at once with the initial null, so canContinue starts false.
        selectedOptionLive.observeForever { option ->
            canContinue.value = option != null
        }
    }
}
