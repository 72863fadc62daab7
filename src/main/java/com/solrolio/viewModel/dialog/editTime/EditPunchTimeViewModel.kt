/*
 * Holds the data for a dialog that edits a punch's clock-in and clock-out times. The first init
 * block pulls the punch from saved state and fails fast if it is absent or null. The second
 * formats both timestamps through DateTimeHelper into the two text LiveData fields. events is a
 * payload-free one-shot signal.
 */
package com.solrolio.viewModel.dialog.editTime

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.entity.punch.Punch
import dagger.hilt.android.lifecycle.HiltViewModel
import ic.PunchArgs
import java.io.Serializable
import javax.inject.Inject
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent
import app.core.DateTimeHelper

@HiltViewModel
class EditPunchTimeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val dateTimeUtils: DateTimeHelper
) : DialogViewModel() {

    val punch: Punch

    init {
        if (!savedStateHandle.contains("punch")) {
            throw IllegalArgumentException("Required argument \"punch\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Punch::class.java) &&
            !Serializable::class.java.isAssignableFrom(Punch::class.java)
        ) {
            throw UnsupportedOperationException(
                Punch::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val punchArgument = savedStateHandle.get<Punch>("punch")
            ?: throw IllegalArgumentException("Argument \"punch\" is marked as non-null but was passed a null value")
        punch = PunchArgs(punchArgument).punch
    }

    val events = SingleLiveEvent<Unit>()

    val clockedInText = MutableLiveData<String>()
    val clockedOutText = MutableLiveData<String>()

    /**
     * Must stay below punch and the text fields: initializers and init blocks run top to bottom,
     * so moving it up would touch unassigned properties. postValue delivers asynchronously, and
     * orEmpty turns a null timestamp into an empty string before formatting.
     */
    init {
        clockedInText.postValue(dateTimeUtils.formatTimeString(punch.clockedInAt.orEmpty()))
        clockedOutText.postValue(dateTimeUtils.formatTimeString(punch.clockedOutAt.orEmpty()))
    }
}
