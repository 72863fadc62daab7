/*
 * Resolves the lazy owner when invoked. Returns its default creation extras if it implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasLambda(val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extendedOwner = ownerLazy.value as? HasDefaultViewModelProviderFactory
        return if (extendedOwner != null) extendedOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
