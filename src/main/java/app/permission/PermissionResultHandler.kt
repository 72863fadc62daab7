package app.permission

import h0.c_2
import w.N0_2

class PermissionResultHandler(private val activity: Any) :
    g.b_2<Map<String, Boolean>>, c_2.c_3 {

    override fun a(result: Map<String, Boolean>) {
        val permissionActivity = activity as PermissionActivity
        // True only if r0.b_2.a holds for every returned key. An empty result gives true.
        val all = result.keys.all { r0.b_2.a(permissionActivity, it) }
        // With no callback registered nobody is waiting, so the result is dropped.
        val resultCallback: (Pair<Boolean, Map<String, Boolean>>) -> Unit =
            permissionActivity.permissionChecker.resultCallback ?: return

        resultCallback.invoke(Pair(all, result))
    }

    override fun b(completer: c_2.a_2): Any {
        val control = activity as N0_2
        control.b.execute(Runnable { control.c(completer) })
        return "triggerAePrecapture"
    }
}
