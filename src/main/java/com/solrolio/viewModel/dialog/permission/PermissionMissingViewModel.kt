/*
 * Sets up the missing-permission dialog from saved-state arguments. The required clockInType picks
 * the description string resource placed in message, and the isOwner flag sets showSwitchToNoGps.
 * Construction throws when clockInType is absent or null, so the dialog must be opened with it.
 * The screen reads message and grantButtonText, then calls sendConfirmResult, which sets the
 * result and then dismisses.
 */
package com.solrolio.viewModel.dialog.permission

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.R
import com.solrolio.enums.PunchInType
import java.io.Serializable
import app.onboarding3.DialogViewModel

class PermissionMissingViewModel(savedStateHandle: SavedStateHandle) : DialogViewModel() {

    val message = MutableLiveData<Int>()

    /** Only an owner may go on without GPS. */
    val showSwitchToNoGps = MutableLiveData(savedStateHandle.get<Boolean>("isOwner") == true)

    val grantButtonText = MutableLiveData(R.string.dialog_permission_missing_grant)

    init {
        // contains is checked first, so an absent key and a key stored with null fail with
        // different messages.
        if (!savedStateHandle.contains("clockInType")) {
            throw IllegalArgumentException("Required argument \"clockInType\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(PunchInType::class.java) &&
            !Serializable::class.java.isAssignableFrom(PunchInType::class.java)
        ) {
            throw UnsupportedOperationException(
                PunchInType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A stored value of another type fails this cast with a ClassCastException, not with the
        // null message.
        val clockInType = savedStateHandle.get<Any?>("clockInType") as PunchInType?
            ?: throw IllegalArgumentException("Argument \"clockInType\" is marked as non-null but was passed a null value")
        @StringRes
        val textRes = when (clockInType) {
            PunchInType.AUTO -> R.string.dialog_permission_missing_auto_description
            PunchInType.MANUAL -> R.string.dialog_permission_missing_manual_description
            PunchInType.NO_GPS -> R.string.empty
        }
        // postValue delivers the value later on the main thread, so message.value can still be
        // null right after construction.
        message.postValue(textRes)
    }

    fun sendConfirmResult(confirmed: Boolean) {
        // The Boolean goes under "key.action.confirm.result" in a result keyed
        // "permissions.missing.result", and setResult runs before dismiss.
        setResult(bundleOf(Pair("key.action.confirm.result", confirmed)), "permissions.missing.result")
        dismiss()
    }
}
