@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import com.bumptech.glide.load.engine.DiskCacheStrategy

class BitmapLoadLambda(
    @JvmField val bitmapRef: Ref.ObjectRef<RequestBuilder<Bitmap>>,
    completion: Continuation<in BitmapLoadLambda>?
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each new instance shares the same bitmapRef, so all copies use one request builder
        // holder.
        return BitmapLoadLambda(bitmapRef, completion as Continuation<in BitmapLoadLambda>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance and starts it with a successful Unit result.
        return (create(p1, p2 as Continuation<*>) as BitmapLoadLambda).invokeSuspend(Result.success(Unit))
    }

    // Loads the bitmap synchronously on the current thread and waits for the result
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before any loading starts.
        result.throwOnFailure()
        val requestBuilder = bitmapRef.element.diskCacheStrategy(DiskCacheStrategy.ALL)
        // submit() makes a RequestFutureTarget and starts the request on the calling thread's
        // direct executor, with the target as its own listener
        val target = requestBuilder.submit()
        return target.get()
    }
}
