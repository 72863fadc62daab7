/*
 * Reads a required `punchInType` from `SavedStateHandle` at construction and keeps it in `args`,
 * throwing if it is missing or null. `createArguments` puts that value into a Bundle under a fixed
 * key. `loadSpanProperties` posts a string resource id through `visibility`, and the span key is
 * always the empty `subtitle`.
 */
package app.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import app.dialog.args.ConfirmCompanyClockInMethodChangeDialogArgs
import app.onboarding3.SpanPropertiesViewModel
import app.bundle.BundleFactory
import com.solrolio.R
import com.solrolio.enums.PunchInType
import java.io.Serializable

class CompanyPunchInTypeViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    savedStateHandle: SavedStateHandle
) : SpanPropertiesViewModel(spanPropertiesBuilder) {

    /**
     * The only value posted here is `R.string.confirm_change_company_clock_in_method_text`, a
     * string resource id.
     */
    internal val mutableVisibility = MutableLiveData<Int>()
    val visibility: LiveData<Int> = mutableVisibility

    private val subtitle = ""

    val args: ConfirmCompanyClockInMethodChangeDialogArgs

    /**
     * The checks run in a fixed order: the key must exist, then the type must be storable, then
     * the value must be non-null. `args` is assigned only after all three pass, so a constructed
     * instance always holds a non-null `punchInType`.
     */
    init {
        if (!savedStateHandle.contains("punchInType")) {
            throw IllegalArgumentException("Required argument \"punchInType\" is missing and does not have an android:defaultValue")
        }
        // This depends only on the class, and an enum is always Serializable, so for enum types it
        // never throws.
        if (!Parcelable::class.java.isAssignableFrom(PunchInType::class.java) &&
            !Serializable::class.java.isAssignableFrom(PunchInType::class.java)) {
            throw UnsupportedOperationException(PunchInType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        val punchInType = savedStateHandle.get<PunchInType>("punchInType")
            ?: throw IllegalArgumentException("Argument \"punchInType\" is marked as non-null but was passed a null value")
        args = ConfirmCompanyClockInMethodChangeDialogArgs(punchInType)
    }

    override fun getSpanKey(): String {
        return subtitle
    }

    override fun getSpanTitle(): String {
        return "confirm.company.clock.in.type.change"
    }

    /**
     * For example, if `punchInType` was stored as some `PunchInType` value X, the Bundle maps
     * "key.company.clock.in.type.change" to X.
     */
    override fun createArguments(): Bundle {
        return BundleFactory.createBundle(
            "key.company.clock.in.type.change" to args.punchInType
        )
    }

    override fun loadSpanProperties() {
        // LiveData.setValue must run on the main thread.
        mutableVisibility.setValue(R.string.confirm_change_company_clock_in_method_text)
    }
}
