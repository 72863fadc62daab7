/*
 * Turns the role-change dialog arguments into display data. `args` comes lazily from
 * `ChangeRoleArgsProvider`, which reads this class's `savedStateHandle`. So a missing or null
 * argument throws on the first `createArguments` or `loadSpanProperties` call, not at
 * construction. `loadSpanProperties` posts a resource id to `nameResId` and a triple of formatted
 * title, formatted target role and user name to `roleChange`.
 */
package app.confirm

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import app.dialog.args.ConfirmChangeUserRoleDialogArgs
import app.onboarding3.SpanPropertiesViewModel
import app.bundle.BundleFactory
import com.solrolio.entity.properties.SpanProperties
import kotlin.Triple

class RoleChangeViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
    val savedStateHandle: SavedStateHandle
) : SpanPropertiesViewModel(spanPropertiesBuilder) {

    /**
     * The triple holds the change-type title, then the target-role label, then the raw user name.
     * It stays null until `loadSpanProperties` runs.
     */
    internal val mutableRoleChange = MutableLiveData<Triple<SpanProperties?, SpanProperties?, String>?>()
    val roleChange: LiveData<Triple<SpanProperties?, SpanProperties?, String>?> = mutableRoleChange

    val nameResId = MutableLiveData<Int>()

    private val subtitle = ""

    /**
     * Initialized once on first access. If the provider throws, the next access runs it again.
     */
    private val args: ConfirmChangeUserRoleDialogArgs by lazy(ChangeRoleArgsProvider(this))


    override fun getSpanKey(): String {
        return subtitle
    }

    override fun getSpanTitle(): String {
        return "confirm.change.user.role"
    }

    override fun createArguments(): Bundle {
        return BundleFactory.createBundle(
            "key.change.user.action.type" to args.changeActionType
        )
    }

    override fun loadSpanProperties() {
        val change = args.changeActionType
        // The same resource id is posted raw here and also resolved to text for the title below.
        nameResId.setValue(change.changeRoleType.nameResId)
        val title = SpanPropertiesFactory.createSpanProperties(
            spanPropertiesBuilder, resources.getString(change.changeRoleType.nameResId)
        )
        // This local `subtitle` hides the empty `subtitle` field for the rest of the method.
        val subtitle = SpanPropertiesFactory.createSpanProperties(
            spanPropertiesBuilder, resources.getString(change.targetRole.roleName)
        )
        mutableRoleChange.setValue(Triple(title, subtitle, args.userName))
    }
}
