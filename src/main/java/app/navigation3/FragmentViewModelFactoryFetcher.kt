/*
 * Resolves the default ViewModel factory on invocation. The lazy owner is forced, and its own
 * default factory is used if it implements HasDefaultViewModelProviderFactory; otherwise the
 * fragment's is used.
 */
package app.navigation3

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelFactoryFetcher(private val fragment: Fragment, private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = ((lazyOwner.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory)
}
