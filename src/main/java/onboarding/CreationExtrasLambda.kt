package onboarding

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(@JvmField val lazyOwner: Lazy<ViewModelStoreOwner>) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val owner = lazyOwner.value
        // Owners without a default factory fall back to CreationExtras.Empty rather than their own extras.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
