package app.state

import R0.a_2
import R0.b_2

class LambdaProducer<T>(private val produceNewData: a_2.() -> T) : b_2<T> {
    /**
     * Runs the lambda with scope as receiver on every call, without caching.
     */
    override fun a(scope: a_2): T = scope.produceNewData()
}
