package app.ui.base

import androidx.core.splashscreen.SplashScreen

/**
 * Handed to D0.s_2 or D0.t_2 in onCreate as their u_2 hook.
 */
internal class ActivityHook(
    private val activity: BaseActivity<*>
) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean {
        activity::class.java
    }
}
