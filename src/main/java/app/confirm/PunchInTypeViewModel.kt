/*
 * Reads `ownerName` and `punchInType` from `SavedStateHandle` in `init` and keeps them in `args`,
 * throwing on the first one that is absent or null. `createArguments` passes only `punchInType` on
 * in a Bundle. `loadSpanProperties` turns `ownerName` into `SpanProperties` and posts them through
 * `punchIn`, and the span key is always the empty `subtitle`.
 */
package app.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import app.dialog.args.ConfirmClockInTypeChangeDialogArgs
import app.onboarding3.SpanPropertiesViewModel
import app.bundle.BundleFactory
import com.solrolio.entity.properties.SpanProperties
import com.solrolio.enums.PunchInType
import java.io.Serializable

class PunchInTypeViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    savedStateHandle: SavedStateHandle
) : SpanPropertiesViewModel(spanPropertiesBuilder) {

    /**
     * This stays unset until `loadSpanProperties` runs. After that it holds the owner name
     * formatted by `SpanPropertiesFactory`.
     */
    internal val mutablePunchIn = MutableLiveData<SpanProperties?>()
    val punchIn: LiveData<SpanProperties?> = mutablePunchIn

    private val subtitle = ""

    val args: ConfirmClockInTypeChangeDialogArgs

    /**
     * `ownerName` is checked first, so if both keys are missing, the error names `ownerName`.
     */
    init {
        if (!savedStateHandle.contains("ownerName")) {
            throw IllegalArgumentException("Required argument \"ownerName\" is missing and does not have an android:defaultValue")
        }
        val ownerName = savedStateHandle.get<String>("ownerName")
            ?: throw IllegalArgumentException("Argument \"ownerName\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("punchInType")) {
            throw IllegalArgumentException("Required argument \"punchInType\" is missing and does not have an android:defaultValue")
        }
        // This depends only on the `PunchInType` class, and an enum is always Serializable, so for
        // enums it never throws.
        if (!Parcelable::class.java.isAssignableFrom(PunchInType::class.java) &&
            !Serializable::class.java.isAssignableFrom(PunchInType::class.java)) {
            throw UnsupportedOperationException(PunchInType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        val punchInType = savedStateHandle.get<PunchInType>("punchInType")
            ?: throw IllegalArgumentException("Argument \"punchInType\" is marked as non-null but was passed a null value")
        // `args` is assigned only after both values pass their checks, so neither field is null
        // afterwards.
        args = ConfirmClockInTypeChangeDialogArgs(ownerName, punchInType)
    }

    override fun getSpanKey(): String {
        return subtitle
    }

    override fun getSpanTitle(): String {
        return "confirm.change.clock.in.type"
    }

    /**
     * `ownerName` is not put in the Bundle. Only `punchInType` goes out, under
     * "key.punch.in.type.change".
     */
    override fun createArguments(): Bundle {
        return BundleFactory.createBundle(
            "key.punch.in.type.change" to args.punchInType
        )
    }

    /**
     * `setValue` requires the main thread. Observers of `punchIn` get the formatted name only
     * after this call.
     */
    override fun loadSpanProperties() {
        val name = SpanPropertiesFactory.createSpanProperties(spanPropertiesBuilder, args.ownerName)
        mutablePunchIn.setValue(name)
    }
}
