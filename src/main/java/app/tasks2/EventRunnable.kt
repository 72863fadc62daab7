/*
 * Runs one of two actions chosen by id. For 0 it gets a Surface from the SurfaceOutput, passes it
 * to fragment.d.g and records it in fragment.r keyed by that output. Otherwise it passes both
 * strings and an empty FloatArray to i_2.a_2.c. An owner of the wrong type makes the cast throw.
 */
package app.tasks2

import androidx.camera.core.SurfaceOutput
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
        // id 0 needs q_2 and SurfaceOutput owners; any other id needs two strings.
        when (id) {
            0 -> {
                fragment as q_2
                view as SurfaceOutput
                val surface = view.getSurface(
                    fragment.i,
                    m_2(fragment, view)
                )
                fragment.d.g(surface)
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
