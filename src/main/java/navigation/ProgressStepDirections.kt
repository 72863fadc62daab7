package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.ProgressType

/**
 * Opens the progress checklist from the dashboard, at the item of [progressType] (null: the whole
 * list), [delayMillis] after it is asked for.
 */
data class ProgressStepDirections(val progressType: ProgressType?, val delayMillis: Long) : NavDirections {
    override val actionId: Int get() = R.id.action_homeHostFragment_to_progressChecklist
    override val arguments: Bundle get() = bundleOf("progressType" to progressType, "delayMillis" to delayMillis)
}
