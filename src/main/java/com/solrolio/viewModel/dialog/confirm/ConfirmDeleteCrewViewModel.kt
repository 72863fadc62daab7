/*
 * Confirmation dialog for deleting a crew. It requires a crew argument, wraps it in a key holder
 * and returns it in the result bundle under "crew.key". The body text comes lazily from a message
 * provider that is given this instance.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import com.solrolio.entity.crew.Crew
import dc.CrewKeyHolder
import dialog.SpanDialogViewModel
import zh.DeleteCrewMessageProvider
import java.io.Serializable

class ConfirmDeleteCrewViewModel(
    val resources: Resources,
    savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory,
) : SpanDialogViewModel(spanPropertiesBuilder) {

    override val bodyText by lazy(DeleteCrewMessageProvider(this))

    val crewKey: CrewKeyHolder

    init {
        if (!savedStateHandle.contains("crew")) {
            throw IllegalArgumentException("Required argument \"crew\" is missing and does not have an android:defaultValue")
        }
        // Throws before reading if Crew implements neither Parcelable nor Serializable, because
        // the argument has to be stored as one of those types.
        if (!Parcelable::class.java.isAssignableFrom(Crew::class.java) &&
            !Serializable::class.java.isAssignableFrom(Crew::class.java)
        ) {
            throw UnsupportedOperationException(Crew::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val crew: Crew = savedStateHandle.get<Crew>("crew")
            ?: throw IllegalArgumentException("Argument \"crew\" is marked as non-null but was passed a null value")
        // crewKey is assigned only after every check passes, so it is always set once construction
        // succeeds.
        crewKey = CrewKeyHolder(crew)
    }

    override fun getDialogTag(): String {
        return "confirm.delete.crew"
    }

    override fun buildArguments(): Bundle {
        // Sends back the same Crew object that was read from the arguments.
        return bundleOf(
            "crew.key" to crewKey.crew
        )
    }
}
