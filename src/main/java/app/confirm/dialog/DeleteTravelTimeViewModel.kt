/*
 * Builds a delete-confirmation form for one travel time entry. It reads the entry from saved
 * navigation state at construction and passes it on in the arguments bundle, while getSpanKey
 * yields the localized prompt and getSpanTitle a fixed identifier.
 */
package app.confirm.dialog

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import com.solrolio.R
import app.dialogs.args.DeleteSingleTravelTimeDialogArgs
import app.onboarding3.SpanPropertiesFormViewModel
import com.solrolio.entity.workLog.TimelineEntry
import java.io.Serializable

class DeleteTravelTimeViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
) : SpanPropertiesFormViewModel(spanPropertiesBuilder) {
    private val title by lazy { resources.getString(R.string.dialog_txt_continue_delete_travel_hours) }
    private val travelTimeArgs: DeleteSingleTravelTimeDialogArgs

    init {
        // Reads the required navigation argument from the saved state
        if (!savedStateHandle.contains("travelTimeEntry")) {
            // Checked first, so an absent key is reported as missing rather than as null.
            throw IllegalArgumentException("Required argument \"travelTimeEntry\" is missing and does not have an android:defaultValue")
        }
        // Runtime check that the entry class can be stored in a Bundle as Parcelable or
        // Serializable; if it is neither, construction throws UnsupportedOperationException before
        // any read.
        if (!Parcelable::class.java.isAssignableFrom(TimelineEntry.TravelTimeEntry::class.java) &&
            !Serializable::class.java.isAssignableFrom(TimelineEntry.TravelTimeEntry::class.java)
        ) {
            throw UnsupportedOperationException(
                TimelineEntry.TravelTimeEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A key that is present but holds null also fails, so travelTimeArgs always holds an
        // entry.
        val entry = savedStateHandle.get<TimelineEntry.TravelTimeEntry>("travelTimeEntry")
            ?: throw IllegalArgumentException("Argument \"travelTimeEntry\" is marked as non-null but was passed a null value")
        travelTimeArgs = DeleteSingleTravelTimeDialogArgs(entry)
    }

    override fun getSpanKey(): String {
        return title
    }

    override fun getSpanTitle(): String {
        return "delete.single.travel.time.confirmation"
    }

    override fun createArguments(): Bundle {
        // The entry read at construction is placed under "single.travel.time", not under the
        // incoming "travelTimeEntry" key.
        return bundleOf(Pair("single.travel.time", travelTimeArgs.travelTimeEntry))
    }
}
