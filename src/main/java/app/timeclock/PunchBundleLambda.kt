/*
 * After a confirmation, reads the punch stored under "extra.punch" in the bundle. If the result is
 * true and the punch is present, it shows loading and fetches the punch's status in a
 * viewModelScope coroutine.
 */
package app.timeclock

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ui.getExtraIfExist
import com.solrolio.entity.punch.Punch
import kotlinx.coroutines.launch

internal class PunchBundleLambda(
    @JvmField val bundle: Bundle,
    @JvmField val viewModel: ClockInOutViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val confirmed = p0 as Boolean
        bundle.getExtraIfExist<Punch>("extra.punch") { punch ->
            if (confirmed && punch != null) {
                viewModel.showLoading()
                viewModel.viewModelScope.launch(
                    block = { fetchPunchStatus(viewModel, punch) }
                )
            }
        }
    }
}
