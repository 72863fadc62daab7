/*
 * Reads a required WorkLog from the SavedStateHandle at construction, keeps it in a WorkLogHolder
 * and returns it from buildArguments under "travel.time". A missing or null "workLog" throws
 * IllegalArgumentException. A WorkLog class that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException. The message is a lazily loaded string resource.
 */
package com.solrolio.viewModel.dialog.delete

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import args.WorkLogHolder
import base.DeleteDialogViewModel
import com.solrolio.R
import com.solrolio.entity.workLog.WorkLog
import app.clockin.SpanPropertiesFactory
import java.io.Serializable

class DeleteTravelTimeViewModel(
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory
) : DeleteDialogViewModel(spanPropertiesBuilder) {

    /**
     * Declaring this before workLogHolder is harmless: lazy only creates the delegate here, and
     * the resource is read on first access.
     */
    override val message: String by lazy {
        resources.getString(R.string.dialog_message_span_delete_travel_time)
    }

    private val workLogHolder: WorkLogHolder

    init {
        if (!savedStateHandle.contains("workLog")) {
            throw IllegalArgumentException("Required argument \"workLog\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(WorkLog::class.java) &&
            !Serializable::class.java.isAssignableFrom(WorkLog::class.java)
        ) {
            throw UnsupportedOperationException(
                WorkLog::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val workLog = savedStateHandle.get<WorkLog>("workLog")
            ?: throw IllegalArgumentException("Argument \"workLog\" is marked as non-null but was passed a null value")
        workLogHolder = WorkLogHolder(workLog)
    }

    override val confirmationKey: String
        get() = "delete.travel.time.confirmation"

    /**
     * bundleOf stores the WorkLog in its Parcelable or Serializable form, which init has already
     * required of the class.
     */
    override fun buildArguments(): Bundle {
        return bundleOf(Pair("travel.time", workLogHolder.workLog))
    }
}
