/*
 * Confirmation dialog view model for deleting all travel time on one work log. It gives
 * SpanPropertiesFormViewModel a constant title string and a localized message, and returns the
 * work log from navigation state in the result Bundle. The argument is read and checked while the
 * view model is constructed, so a missing or null "workLog" makes creation throw. The message
 * resource is only looked up on its first use.
 */
package app.confirm.dialog

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.core.os.bundleOf
import app.clockin.SpanPropertiesFactory
import app.dialogs.args.DeleteAllTravelTimeDialogArgs
import app.onboarding3.SpanPropertiesFormViewModel
import com.solrolio.R
import com.solrolio.entity.workLog.WorkLog
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject

@HiltViewModel
class DeleteAllTravelTimeConfirmation @Inject constructor(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
) : SpanPropertiesFormViewModel(spanPropertiesBuilder) {
    override fun getSpanTitle(): String = "delete.all.travel.time.confirmation"
    /**
     * Lazy, so Resources is only queried on the first getSpanKey call, not during construction.
     */
    private val message: String by lazy { resources.getString(R.string.delete_all_travel_message) }
    override fun getSpanKey(): String = message

    // Reads the required, non-null "workLog" navigation argument
    private val args: DeleteAllTravelTimeDialogArgs = run {
        if (!savedStateHandle.contains("workLog")) {
            throw IllegalArgumentException("Required argument \"workLog\" is missing and does not have an android:defaultValue")
        }
        // This checks the WorkLog type, not the saved value, so it gives the same result on every
        // construction and runs before the value is read.
        if (!Parcelable::class.java.isAssignableFrom(WorkLog::class.java) &&
            !Serializable::class.java.isAssignableFrom(WorkLog::class.java)
        ) {
            throw UnsupportedOperationException(
                WorkLog::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A key that is present but holds null passes the contains check above and is rejected
        // here.
        val workLog = savedStateHandle.get<WorkLog>("workLog")
            ?: throw IllegalArgumentException("Argument \"workLog\" is marked as non-null but was passed a null value")
        DeleteAllTravelTimeDialogArgs(workLog)
    }
    /**
     * Key "all.travel.time" carries the WorkLog taken from args.
     */
    override fun createArguments(): Bundle = bundleOf(
        "all.travel.time" to args.workLog
    )
}
