/*
 * Returns the view model store of the lazily resolved owner, forcing the Lazy to initialize on the
 * first call.
 */
package onboarding

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StoreLambda(@JvmField val lazyOwner: Lazy<ViewModelStoreOwner>) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = lazyOwner.value.viewModelStore
}
