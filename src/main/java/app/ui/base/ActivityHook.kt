package app.ui.base

import D0.u_2

/**
 * Handed to D0.s_2 or D0.t_2 in onCreate as their u_2 hook.
 */
internal class ActivityHook(
    private val activity: BaseActivity<*>
) : u_2 {
    override fun a() {
        activity::class.java
    }
}
