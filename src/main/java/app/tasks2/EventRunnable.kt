package app.tasks2

import D.i0_2
import T.m_2
import T.q_2
import cd.i_2

class EventRunnable(
    private val id: Int,
    private val owner1: Any,
    private val owner2: Any
) : Runnable {

    override fun run() {
        val fragment = owner1
        val view = owner2
        // id 0 needs q_2 and i0_2 owners; any other id needs two strings.
        when (id) {
            0 -> {
                fragment as q_2
                view as i0_2
                val surface = view.Q(
                    fragment.i,
                    m_2(fragment, view)
                )
                fragment.d.g(surface)
                // Stored per view; running again for the same view replaces the entry.
                fragment.r[view] = surface
            }
            else -> {
                fragment as String
                view as String
                i_2.a_2.c(fragment, view, FloatArray(0))
            }
        }
    }
}
