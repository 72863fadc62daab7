package app.state

import R0.a_2
import R0.b_2

class ThrowingProducer<T> : b_2<T> {
    /**
     * Never returns a value: every call throws the scope it receives.
     */
    override fun a(scope: a_2): T = throw scope
}
