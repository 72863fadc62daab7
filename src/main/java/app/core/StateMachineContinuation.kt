/*
 * Resumes the loadBitmapAsync state machine: on each resume it stores the result, sets the sign
 * bit of labelBits, and calls loadBitmapAsync again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation(@JvmField val loader: BitmapLoader, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    @JvmField var labelBits: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.labelBits = labelBits or Int.MIN_VALUE
        return loader.loadBitmapAsync(null, null, this)
    }
}
