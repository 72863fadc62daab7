/*
 * Builds a delete-confirmation form for an unpaid break. Construction validates and reads the
 * break from saved navigation state, createArguments forwards it, getSpanKey supplies the
 * localized prompt and getSpanTitle a fixed identifier.
 */
package app.confirm.dialog

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import com.solrolio.R
import app.dialogs.args.DeleteUnpaidBreakDialogArgs
import app.onboarding3.SpanPropertiesFormViewModel
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import java.io.Serializable

class DeleteUnpaidBreakViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
) : SpanPropertiesFormViewModel(spanPropertiesBuilder) {
    /**
     * Resolved lazily on the first getSpanKey call, then cached for the view model's lifetime.
     */
    private val title by lazy { resources.getString(R.string.dialog_txt_continue_delete_unpaid_break) }
    private val unpaidBreakArgs: DeleteUnpaidBreakDialogArgs

    init {
        // Reads the required navigation argument from the saved state
        if (!savedStateHandle.contains("unpaidBreak")) {
            // The key check runs before the type check and the read, so a missing argument fails
            // with this message.
            throw IllegalArgumentException("Required argument \"unpaidBreak\" is missing and does not have an android:defaultValue")
        }
        // The read below needs UnpaidBreak to implement Parcelable or Serializable; otherwise
        // UnsupportedOperationException is thrown.
        if (!Parcelable::class.java.isAssignableFrom(UnpaidBreak::class.java) &&
            !Serializable::class.java.isAssignableFrom(UnpaidBreak::class.java)
        ) {
            throw UnsupportedOperationException(
                UnpaidBreak::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A present but null value throws too, so unpaidBreakArgs is always non-null.
        val unpaidBreak = savedStateHandle.get<UnpaidBreak>("unpaidBreak")
            ?: throw IllegalArgumentException("Argument \"unpaidBreak\" is marked as non-null but was passed a null value")
        unpaidBreakArgs = DeleteUnpaidBreakDialogArgs(unpaidBreak)
    }

    override fun getSpanKey(): String {
        return title
    }

    override fun getSpanTitle(): String {
        return "delete.break.confirmation"
    }

    override fun createArguments(): Bundle {
        // The outgoing key "unpaid_break" differs from the incoming "unpaidBreak".
        return bundleOf(Pair("unpaid_break", unpaidBreakArgs.unpaidBreak))
    }
}
