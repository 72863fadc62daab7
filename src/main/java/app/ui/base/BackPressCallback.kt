/*
 * Forwards each back press, while enabled (it starts enabled), to the activity view model's
 * onRetryClicked instead of the default back navigation.
 */
package app.ui.base

import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding

class BackPressCallback(
    private val activity: BaseActivity<ViewBinding>
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.viewModel.onRetryClicked()
    }
}
