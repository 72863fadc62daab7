/*
 * Takes a required non-null error string from the saved-state arguments and exposes it through
 * errorMessage. Construction throws when the argument is absent or null.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.EventViewModel

class ErrorMessageViewModel(savedStateHandle: SavedStateHandle) : EventViewModel() {

    val errorMessage = MutableLiveData<String>()

    init {
        // Checked before get() so a missing key and an explicit null give distinct messages.
        if (!savedStateHandle.contains("errorMessage")) {
            throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
        }
        val message = savedStateHandle.get<String>("errorMessage")
            ?: throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value")
        errorMessage.value = message
    }
}
