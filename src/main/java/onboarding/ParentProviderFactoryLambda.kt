/*
 * Resolves the view model factory from a lazily created owner. It uses that owner's default
 * factory when the owner has one, and otherwise the fragment's own default factory. Reading
 * lazyOwner.value initializes the owner on the first call.
 */
package onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ParentProviderFactoryLambda(@JvmField val fragment: Fragment, @JvmField val lazyOwner: Lazy<ViewModelStoreOwner>) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val owner = lazyOwner.value
        return ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
    }
}
