/*
 * Backs the confirmation dialog for deleting one unpaid break. The init block reads the break from
 * saved state under "unpaidBreak", rejects a missing or null value, and wraps it in
 * DeleteUnpaidBreakArgs. toBundle later hands the same break back, and confirmationTag is a fixed
 * string. The title is computed lazily on first read, after construction.
 */
package com.solrolio.viewModel.dialog.delete

import ai.TitleProvider
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import hc.DeleteUnpaidBreakArgs
import java.io.Serializable
import dialog.SpanDialogViewModel

class DeleteUnpaidBreakViewModel(
    val resources: Resources,
    savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory
) :
    SpanDialogViewModel(spanPropertiesBuilder) {
    override val title: String by lazy(TitleProvider(this))

    val args: DeleteUnpaidBreakArgs

    override val confirmationTag: String
        get() = "delete.break.confirmation"

    /**
     * The key here is "unpaid_break", not the "unpaidBreak" key read in init, so whoever reads
     * this bundle must use this spelling.
     */
    override fun toBundle(): Bundle = bundleOf("unpaid_break" to args.unpaidBreak)

    init {
        if (!savedStateHandle.contains("unpaidBreak")) {
            throw IllegalArgumentException("Required argument \"unpaidBreak\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(UnpaidBreak::class.java) &&
            !Serializable::class.java.isAssignableFrom(UnpaidBreak::class.java)
        ) {
            throw UnsupportedOperationException(
                UnpaidBreak::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // get can still return null when the key exists with a null value, so the elvis turns that
        // case into an exception as well.
        val unpaidBreak = savedStateHandle.get<UnpaidBreak>("unpaidBreak")
            ?: throw IllegalArgumentException("Argument \"unpaidBreak\" is marked as non-null but was passed a null value")

        args = DeleteUnpaidBreakArgs(unpaidBreak)
    }
}
