/*
 * Seeds a first-name LiveData once, at construction, with the stored user's name up to its first
 * space: "Ada Lovelace" gives "Ada", and a missing user or name gives "".
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences

/**
 * ViewModel for onboarding: Name
 */
class FirstNameViewModel(appPreferences: AppPreferences) : BaseViewModel() {

	/**
	 * User first name holder
	 */
	val firstName: MutableLiveData<String> = MutableLiveData()

	init {
		val fullName = appPreferences.user?.name
		firstName.value = fullName?.substringBefore(" ") ?: ""
	}
}
