/*
 * Unpacks the required punch overlap array from saved state into a list for display. It also picks
 * the list's height: wrap content for zero or one entry, and a fixed dimension for more.
 */
package com.solrolio.viewModel.dialog.overlap

import android.content.res.Resources
import android.os.Parcelable

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.solrolio.R
import com.solrolio.entity.punch.PunchOverlap

import app.onboarding3.DialogViewModel

class PunchOverlapInfoViewModel(
    savedStateHandle: SavedStateHandle,
    val resources: Resources
): DialogViewModel() {

    /**
     * Both are declared without initializers and are assigned in init after the argument check.
     */
    val overlaps: MutableLiveData<List<PunchOverlap>>
    val recyclerHeight : MutableLiveData<Int>

    init {
        if (!savedStateHandle.contains("punchOverlapArray")) {
            throw IllegalArgumentException("Required argument \"punchOverlapArray\" is missing and does not have an android:defaultValue")
        }
        // Each element is cast to PunchOverlap, so any other Parcelable in the array throws
        // ClassCastException here.
        val overlapArray = savedStateHandle.get<Array<Parcelable>>("punchOverlapArray")
            ?.map { it as PunchOverlap }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"punchOverlapArray\" is marked as non-null but was passed a null value")
        overlaps = MutableLiveData<List<PunchOverlap>>()
        recyclerHeight = MutableLiveData<Int>()
        // The list arrives later through postValue, while recyclerHeight is set at once just
        // below.
        overlaps.postValue(overlapArray.toList())
        // Example: 0 or 1 overlaps give WRAP_CONTENT; 2 or more give
        // punch_overlap_recycler_view_height in pixels.
        recyclerHeight.value = if(overlapArray.size <= 1)
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        else resources.getDimensionPixelSize(R.dimen.punch_overlap_recycler_view_height)
    }


}
