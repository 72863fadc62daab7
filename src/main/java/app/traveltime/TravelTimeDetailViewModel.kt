/*
 * Backs a screen for choosing how one travel-time entry is allocated. It reads the entry from the
 * navigation arguments and holds the chosen allocation in allocationType. From that choice it
 * derives two values: whether the choice differs from the saved one, and the list of option rows.
 * onOptionClicked updates the choice, and both derived values follow.
 */
package app.traveltime

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.EventViewModel
import com.solrolio.entity.travelTime.TravelTimeUiEntity
import com.solrolio.entity.workLog.TimelineEntry
import com.solrolio.enums.traveltime.TravelTimeAllocationType
import ui.travel.AssignTravelTimeBottomSheetDialogArgs
import java.io.Serializable

class TravelTimeDetailViewModel(
    savedStateHandle: SavedStateHandle
) : EventViewModel() {
    // Reads the required "travelTimeEntry" navigation argument from the saved state
    val entryState: AssignTravelTimeBottomSheetDialogArgs = run {
        // A missing key and a stored null are both rejected, so every later field can rely on a
        // non-null entry.
        if (!savedStateHandle.contains("travelTimeEntry")) {
            throw IllegalArgumentException("Required argument \"travelTimeEntry\" is missing and does not have an android:defaultValue")
        }
        // Fails when the entry type can be stored neither as Parcelable nor as Serializable.
        if (!Parcelable::class.java.isAssignableFrom(TimelineEntry.TravelTimeEntry::class.java) &&
            !Serializable::class.java.isAssignableFrom(TimelineEntry.TravelTimeEntry::class.java)
        ) {
            throw UnsupportedOperationException(
                TimelineEntry.TravelTimeEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val travelTimeEntry = savedStateHandle.get<TimelineEntry.TravelTimeEntry>("travelTimeEntry")
            ?: throw IllegalArgumentException("Argument \"travelTimeEntry\" is marked as non-null but was passed a null value")
        AssignTravelTimeBottomSheetDialogArgs(travelTimeEntry)
    }

    val allocationType = MutableLiveData(entryState.travelTimeEntry.travelTime.assignedTravelTime)
    val allocationChanged = MutableLiveData<Boolean>()

    init {
        // observeForever delivers the initial value at once, so allocationChanged starts false.
        // For example, with a saved UNASSIGNED, picking ASSIGN_TO_ORIGIN gives true, and picking
        // UNASSIGNED again gives false.
        allocationType.observeForever {
            allocationChanged.value = it != entryState.travelTimeEntry.travelTime.assignedTravelTime
        }
    }

    val entries = MutableLiveData<List<TravelTimeUiEntity>>()

    /**
     * This block must follow the entries declaration. Initializers run in order, and this block's
     * immediate first callback writes to entries.
     */
    init {
        allocationType.observeForever { type ->
            entries.value = TravelTimeAllocationType.entries.map {
                // Origin rows name the previous punch's project, destination rows name the current
                // punch's project, and unassigned rows name none. A missing project also gives a
                // null name.
                val projectName = when (it) {
                    TravelTimeAllocationType.UNASSIGNED -> null

                    TravelTimeAllocationType.ASSIGN_TO_ORIGIN -> {
                        entryState.travelTimeEntry.travelTime.prevPunchProjObj
                    }

                    TravelTimeAllocationType.ASSIGN_TO_DESTINATION -> {
                        entryState.travelTimeEntry.travelTime.currPunchProjObj
                    }
                }?.name

                TravelTimeUiEntity(
                    type = it,
                    isSelected = type == it,
                    relatedProjectName = projectName
                )
            }
        }
    }

    /** An option row was tapped: it becomes the chosen allocation. */
    fun onOptionClicked(option: TravelTimeUiEntity) {
        allocationType.value = option.type
    }
}
