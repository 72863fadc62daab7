/*
 * Runnable that either calls a stored function or, for any other kind, builds on-draw subtraces
 * and attaches them to an AppStartTrace. The payload is cast unchecked to the type its kind
 * implies, so a payload of the wrong type throws ClassCastException when run() is called.
 */
package app.ui

import com.google.firebase.perf.metrics.AppStartTrace

// Kind 0 runs a () -> Unit payload; any other kind records the on-draw part of an app start trace.
class RunnableTask(
    private val payload: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val action = payload as () -> Unit
                action()
            }
            else -> {
                val trace = payload as AppStartTrace
                // trace.z is assigned before anything else is built, so a later run that finds it
                // set, when the assigned value is non-null, skips this whole block.
                if (trace.z == null) {
                    trace.z = cg.i_2()

                    val onDrawSubtrace = dg.m_2.a0().apply {
                        A("_experiment_onDrawFoQ")
                        y(trace.c().d)
                        z(trace.c().b(trace.z))
                    }.r()

                    trace.n.apply {
                        w(onDrawSubtrace)
                        // The _experiment_procStart_to_classLoad subtrace is added only when
                        // trace.q is non-null.
                        trace.q?.let {
                            w(dg.m_2.a0().apply {
                                A("_experiment_procStart_to_classLoad")
                                y(trace.c().d)
                                z(trace.c().b(trace.a()))
                            }.r())
                        }
                        // The flag is stored as the string true or false, not as a boolean.
                        val systemDetermined = if (trace.E) "true" else "false"
                        t()
                        dg.m_2.L(e).put("systemDeterminedForeground", systemDetermined)
                        x("onDrawCount", trace.C.toLong())
                        val perfSession = trace.A.a()
                        t()
                        dg.m_2.M(e, perfSession)
                        trace.e(this)
                    }
                }
            }
        }
    }
}
