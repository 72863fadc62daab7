/*
 * Builds a delete-confirmation form for a time policy: construction reads the policy type from
 * saved navigation state, and the overrides give the base form model a localized title, a fixed
 * identifier and a bundle carrying that type.
 */
package app.confirm.dialog

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import app.dialogs.args.TimePolicyArgs
import app.onboarding3.SpanPropertiesFormViewModel
import com.solrolio.R

class DeleteTimePolicyViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
) : SpanPropertiesFormViewModel(spanPropertiesBuilder) {
    private val policyArgs: TimePolicyArgs

    init {
        // Reads the required navigation argument from the saved state
        if (!savedStateHandle.contains("type")) {
            // A missing key fails construction at once, so the view model never exists without a
            // type.
            throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
        }
        val type = savedStateHandle.get<String>("type")
            ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        policyArgs = TimePolicyArgs(type)
    }

    /**
     * Lazy, so the resource lookup runs on the first getSpanKey call and is reused afterwards.
     */
    private val title by lazy { resources.getString(R.string.txt_time_delete_policy_title) }

    override fun getSpanKey(): String {
        return title
    }

    override fun getSpanTitle(): String {
        return "delete.time.policy.confirmation"
    }

    override fun createArguments(): Bundle {
        // The outgoing key "extra.type" differs from the incoming "type" key.
        return bundleOf(Pair("extra.type", policyArgs.type))
    }
}
