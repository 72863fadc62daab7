/*
 * On invocation, resolves the lazy owner and returns its default creation extras. An owner without
 * HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
 */
package app.navigation3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class LazyCreationExtrasGetter(private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = ((lazyOwner.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
}
