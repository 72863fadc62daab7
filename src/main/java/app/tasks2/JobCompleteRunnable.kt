/*
 * Chooses by id: 0 calls b() on a d0_2 owner, and any other id calls b(null) on a w0_2 owner.
 */
package app.tasks2

import K.d0_2
import ej.w0_2

class JobCompleteRunnable(
    private val owner: Any,
    private val id: Int
) : Runnable {

    override fun run() {
        when (id) {
            0 -> (owner as d0_2).b()
            else -> {
                val job = owner as w0_2
                job.b(null)
            }
        }
    }
}
