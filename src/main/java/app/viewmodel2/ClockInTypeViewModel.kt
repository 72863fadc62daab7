/*
 * Reads a required PunchInType argument from the saved state and fills LiveData fields with
 * resource ids for that clock-in type's header icon, header, image, description, footer and small
 * header. All setup happens in the init block, so a missing or null argument makes construction
 * throw. Footer and small header stay unset when the chosen info has none for them.
 */
package app.viewmodel2

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clockin.ZenmeBexFactory
import app.livedata.SingleLiveEvent
import app.onboarding3.EventViewModel
import com.solrolio.entity.clockInInfo.ClockInTypeInfo
import com.solrolio.enums.PunchInType
import java.io.Serializable

class ClockInTypeViewModel(
    savedStateHandle: SavedStateHandle,
    privaLiaBuilder: ZenmeBexFactory
) : EventViewModel() {

    val headerIcon = MutableLiveData<Int>()
    val header = MutableLiveData<Int>()
    val image = MutableLiveData<Int>()
    val description = MutableLiveData<Int>()
    val footer = MutableLiveData<Int>()
    val smallHeader = MutableLiveData<Int>()

    val dismissEvent = SingleLiveEvent<Unit>()
    /**
     * Exposes the same SingleLiveEvent object as dismissEvent, so anything posted to either
     * reaches the same observers.
     */
    val dismiss: SingleLiveEvent<Unit> = dismissEvent

    init {
        // contains() is checked before get(), so a key absent from the arguments and a key present
        // with a null value raise different messages.
        if (!savedStateHandle.contains("clockInType")) {
            throw IllegalArgumentException("Required argument \"clockInType\" is missing and does not have an android:defaultValue")
        }
        // The check looks only at the PunchInType class, never at the stored value, so its outcome
        // is the same for every instance.
        if (!Parcelable::class.java.isAssignableFrom(PunchInType::class.java) &&
            !Serializable::class.java.isAssignableFrom(PunchInType::class.java)
        ) {
            throw UnsupportedOperationException(
                PunchInType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val punchInType = savedStateHandle.get<PunchInType>("clockInType")
            ?: throw IllegalArgumentException("Argument \"clockInType\" is marked as non-null but was passed a null value")
        // The when has no else branch, so each PunchInType constant needs its own ClockInTypeInfo,
        // and adding a constant requires a new branch here.
        val info = when (punchInType) {
            PunchInType.AUTO -> ClockInTypeInfo(2131231556, 2132017315, 2132017318, 2131230964, 2132017312, 2132018022)
            PunchInType.MANUAL -> ClockInTypeInfo(2131231558, 2132017316, null, 2131230965, 2132017313, null)
            PunchInType.NO_GPS -> ClockInTypeInfo(2131231560, 2132017317, 2132017319, 2131230966, 2132017314, null)
        }
        // LiveData values are assigned directly rather than posted, so this init must run on the
        // main thread.
        headerIcon.value = info.headerIcon
        header.value = info.header
        image.value = info.image
        description.value = info.description
        // Optional ids are written only when present; otherwise footer and smallHeader hold no
        // value and their observers receive nothing.
        info.footer?.let { footer.value = it }
        info.smallHeader?.let { smallHeader.value = it }
    }
}
