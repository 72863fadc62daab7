/*
 * Turns the required punch-in type argument into the resource ids that a clock-in type info dialog
 * shows: a small header icon, header text, an image, a description and a footer. The init block
 * checks the argument, picks one ClockInTypeInfo per type, and copies its five fields into
 * separate live data. Views read the ids from those fields.
 */
package com.solrolio.viewModel.dialog.info

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import util.ResourceProvider

import com.solrolio.R
import com.solrolio.entity.clockInInfo.ClockInTypeInfo
import com.solrolio.enums.PunchInType

import java.io.Serializable

import app.onboarding3.DialogViewModel

import app.livedata.SingleLiveEvent

class ClockInTypeInfoViewModel(
    savedStateHandle: SavedStateHandle,
    resourceProvider: ResourceProvider
) : DialogViewModel() {

    /**
     * Each of these five holds a drawable or string resource id and is filled once, in init.
     */
    val headerIcon = MutableLiveData<Int>()
    val header = MutableLiveData<Int>()
    val image = MutableLiveData<Int>()
    val description = MutableLiveData<Int>()
    val footer = MutableLiveData<Int>()

    val mutableEvents = SingleLiveEvent<Unit>()
    /**
     * Refers to the same SingleLiveEvent object as mutableEvents, so both names expose one stream.
     */
    val events = mutableEvents

    init {
        if (!savedStateHandle.contains("clockInType")) {
            throw IllegalArgumentException("Required argument \"clockInType\" is missing and does not have an android:defaultValue")
        }
        // This test looks only at the class, not at the stored value; PunchInType is an enum, and
        // Java enums are Serializable, so for it the throw is not reached.
        if (!Parcelable::class.java.isAssignableFrom(PunchInType::class.java) &&
            !Serializable::class.java.isAssignableFrom(PunchInType::class.java)
        ) {
            throw UnsupportedOperationException(
                PunchInType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val clockInType = savedStateHandle.get<PunchInType>("clockInType")
            ?: throw IllegalArgumentException("Argument \"clockInType\" is marked as non-null but was passed a null value")

        // This is used as an expression without else, so it needs a branch for each PunchInType
        // constant; a new constant will not compile until it gets one here.
        val info = when(clockInType) {
            PunchInType.AUTO -> ClockInTypeInfo(
                R.drawable.ic_option_auto_small,
                R.string.clock_in_type_info_header_auto,
                R.drawable.clock_in_option_auto,
                R.string.clock_in_type_info_description_auto,
                R.string.clock_in_type_info_footer_auto
            )
            PunchInType.MANUAL -> ClockInTypeInfo(
                R.drawable.ic_option_manual_small,
                R.string.clock_in_type_info_header_manual,
                R.drawable.clock_in_option_manual,
                R.string.clock_in_type_info_description_manual,
                R.string.clock_in_type_info_footer_manual
            )
            PunchInType.NO_GPS -> ClockInTypeInfo(
                R.drawable.ic_option_no_gps_small,
                R.string.clock_in_type_info_header_no_gps,
                R.drawable.clock_in_option_no_gps,
                R.string.clock_in_type_info_description_no_gps,
                R.string.clock_in_type_info_footer_no_gps
            )
        }
        // Example: NO_GPS ends with headerIcon set to ic_option_no_gps_small and footer set to
        // clock_in_type_info_footer_no_gps.
        headerIcon.value = info.headerIcon
        header.value = info.header
        image.value = info.image
        description.value = info.description
        footer.value = info.footer
    }

}
