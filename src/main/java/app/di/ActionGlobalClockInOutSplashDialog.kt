package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.clockIn.ClockInOutDialogType

/**
 * Opens the clock-in/out splash dialog for one punch result; the dialog's view model reads
 * [screenType] back under the "screenType" key.
 */
data class ActionGlobalClockInOutSplashDialog(
    val screenType: ClockInOutDialogType
) : NavDirections {
    override val actionId: Int = R.id.action_global_openClockInOutDialog

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("screenType", screenType) }
}
