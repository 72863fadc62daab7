/*
 * Reads the required error message from saved state into live data for the dialog, and fails
 * construction when the message is missing.
 */
package com.solrolio.viewModel.dialog.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.onboarding3.DialogViewModel

class BackendErrorViewModel(
    savedStateHandle: SavedStateHandle
) : DialogViewModel() {

    val errorMessage = MutableLiveData<String>()

    init {
        // A key that is present but holds null passes this check and is rejected by the elvis
        // below.
        if (!savedStateHandle.contains("errorMessage")) {
            throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
        }
        val message = savedStateHandle.get<String>("errorMessage")
            ?: throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value")
        errorMessage.value = message
    }
}
