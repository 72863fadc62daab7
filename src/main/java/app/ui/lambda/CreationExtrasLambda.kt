/*
 * Serves as a deferred supplier of view model creation extras. An owner that lacks a default
 * factory yields CreationExtras.Empty, so invoke never returns null.
 */
package app.ui.lambda

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the default creation extras of the lazily resolved owner.
 */
class CreationExtrasLambda(private val lazyOwner: Lazy<ViewModelStoreOwner>) :
        () -> CreationExtras {
    /**
     * Reading value here and not in the constructor keeps construction from resolving the owner.
     */
    override fun invoke() = lazyOwner.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
