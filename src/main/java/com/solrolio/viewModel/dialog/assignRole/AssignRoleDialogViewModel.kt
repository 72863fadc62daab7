/*
 * Reads a title resource id and a role list from navigation arguments and publishes them for the
 * dialog's layout; construction throws if either is absent or null.
 */
package com.solrolio.viewModel.dialog.assignRole

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.enums.UserRole
import app.onboarding3.DialogViewModel

class AssignRoleDialogViewModel(savedStateHandle: SavedStateHandle) :
    DialogViewModel() {

    val titleResId = MutableLiveData<Int>()

    val roles = MutableLiveData<List<UserRole>>()

    init {
        // Presence is checked apart from null, so a missing key and an explicit null give
        // different error messages.
        if (!savedStateHandle.contains("titleResId")) {
            throw IllegalArgumentException("Required argument \"titleResId\" is missing and does not have an android:defaultValue")
        }
        val titleResIdArg = savedStateHandle.get<Int>("titleResId")
            ?: throw IllegalArgumentException("Argument \"titleResId\" of type integer does not support null values")
        if (!savedStateHandle.contains("roles")) {
            throw IllegalArgumentException("Required argument \"roles\" is missing and does not have an android:defaultValue")
        }
        // Each stored Parcelable is cast to UserRole, and any other element type throws
        // ClassCastException.
        val rolesArg = savedStateHandle.get<Array<Parcelable>>("roles")
            ?.map { it as UserRole }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"roles\" is marked as non-null but was passed a null value")
        // postValue delivers later on the main thread, so reading value right after construction
        // can still return null.
        titleResId.postValue(titleResIdArg)
        roles.postValue(rolesArg.toList())
    }
}
