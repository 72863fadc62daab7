package app.db.util

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import app.ui.base.BaseActivity

/**
 * Hands the splash screen's exit to the activity, which animates it away.
 */
class ExitAnimationListener(
    private val activity: BaseActivity<*>
) : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
        activity.removeSplashScreen(splashScreenViewProvider)
    }
}
