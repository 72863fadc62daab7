/*
 * Serves as a deferred factory supplier that reads the owner through its Lazy when invoked. The
 * fragment's default factory backs owners without HasDefaultViewModelProviderFactory, so the
 * returned factory is never null.
 */
package app.ui.lambda

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default factory, falling back to the fragment's one.
 */
class FactoryOwnerLambda(private val fragment: Fragment,
                         private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val navGraphViewModelFactory = lazyOwner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // Null only signals that the fragment's factory should be used by the elvis below.
                null
            }
        }

        return navGraphViewModelFactory ?: fragment.defaultViewModelProviderFactory
    }
}
