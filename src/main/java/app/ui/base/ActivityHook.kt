package app.ui.base

import androidx.core.splashscreen.SplashScreen

/**
 * Handed to the SplashScreen in onCreate as its KeepOnScreenCondition.
 */
internal class ActivityHook(
    private val activity: BaseActivity<*>
) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean {
        activity::class.java
        return false
    }
}
