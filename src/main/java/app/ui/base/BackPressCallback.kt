package app.ui.base

import e.A_2

class BackPressCallback(
    private val activity: BaseActivity<R2.a_2>
) : A_2(true) {
    /**
     * Created enabled, so every back press becomes a retry request.
     */
    override fun handleOnBackPressed() {
        activity.viewModel.onRetryClicked()
    }
}
