/*
 * Backs a confirmation dialog for deleting a crew. init takes a Crew from the SavedStateHandle and
 * wraps it as dialog args. It rejects a missing key, a null value, or a type that is neither
 * Parcelable nor Serializable. The title comes lazily from DeleteCrewTitleLambda and serves as the
 * span key, and createArguments passes the whole Crew on under crew.key.
 */
package app.confirm

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.bundle.BundleFactory
import app.clockin.SpanPropertiesFactory
import app.dialog.args.ConfirmDeleteCrewDialogArgs
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.entity.crew.Crew
import java.io.Serializable

class ConfirmDeleteCrewViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    val resources: Resources,
    savedStateHandle: SavedStateHandle
): SpanPropertiesViewModel(spanPropertiesBuilder) {

    private val args: ConfirmDeleteCrewDialogArgs

    /**
     * lazy runs DeleteCrewTitleLambda once, on first read. The lambda reads resources through this
     * instance, which is why resources is not private.
     */
    val title : String by lazy(DeleteCrewTitleLambda(this))

    override fun getSpanKey(): String {
        return title
    }

    override fun getSpanTitle(): String {
        return "confirm.delete.crew"
    }

    /**
     * Sends the Crew object itself, not an id, under crew.key.
     */
    override fun createArguments(): Bundle {
        val crew = args.crew
        val pairs = arrayOf("crew.key" to crew)
        return BundleFactory.createBundle(*pairs)
    }

    init {
        // Checking contains first lets a missing key and an explicit null give different messages.
        if (!savedStateHandle.contains("crew")) {
            throw IllegalArgumentException("Required argument \"crew\" is missing and does not have an android:defaultValue")
        }
        // Runs before the value is read and throws UnsupportedOperationException, a different type
        // than the argument checks.
        if (!Parcelable::class.java.isAssignableFrom(Crew::class.java) && !Serializable::class.java.isAssignableFrom(Crew::class.java)) {
            throw UnsupportedOperationException(Crew::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val crew = savedStateHandle.get<Crew>("crew")
            ?: throw IllegalArgumentException("Argument \"crew\" is marked as non-null but was passed a null value")
        args = ConfirmDeleteCrewDialogArgs(crew)
    }
}
