/*
 * Reads a required Punch and an optional PunchOverlap from the SavedStateHandle at construction
 * and stores them together in a PunchState. A missing or null "punch" throws
 * IllegalArgumentException. The message is a lazily loaded string resource. buildArguments returns
 * a Bundle with a single "extra.punch" entry.
 */
package com.solrolio.viewModel.dialog.delete

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import args.PunchState
import base.DeleteDialogViewModel
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import app.clockin.SpanPropertiesFactory
import java.io.Serializable

class DeleteClockInViewModel(
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory
) : DeleteDialogViewModel(spanPropertiesBuilder) {

    private val punchState: PunchState

    init {
        if (!savedStateHandle.contains("punch")) {
            throw IllegalArgumentException("Required argument \"punch\" is missing and does not have an android:defaultValue")
        }
        // This tests the class itself, not the stored value, so for a given build it either always
        // throws or never does.
        if (!Parcelable::class.java.isAssignableFrom(Punch::class.java) &&
            !Serializable::class.java.isAssignableFrom(Punch::class.java)
        ) {
            throw UnsupportedOperationException(
                Punch::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val punch = savedStateHandle.get<Punch>("punch")
            ?: throw IllegalArgumentException("Argument \"punch\" is marked as non-null but was passed a null value")
        // A missing "punchOverlap" key and a key stored with null both give a null overlap.
        val overlap: PunchOverlap? = if (savedStateHandle.contains("punchOverlap")) {
            if (!Parcelable::class.java.isAssignableFrom(PunchOverlap::class.java) &&
                !Serializable::class.java.isAssignableFrom(PunchOverlap::class.java)
            ) {
                throw UnsupportedOperationException(
                    PunchOverlap::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<PunchOverlap>("punchOverlap")
        } else {
            null
        }
        punchState = PunchState(punch, overlap)
    }

    override val message: String by lazy {
        resources.getString(R.string.dialog_message_span_delete_clock_in)
    }

    override val confirmationKey: String
        get() = "delete.clock.in.confirmation"

    /**
     * bundleOf picks the Parcelable or Serializable form from the value's runtime type, which the
     * checks above require of both classes.
     */
    override fun buildArguments(): Bundle {
        // The overlapping punch takes precedence when present
        return bundleOf(
            Pair("extra.punch", punchState.overlap ?: punchState.punch)
        )
    }

}
