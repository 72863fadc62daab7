/*
 * Function object that reads the lazy ViewModelStoreOwner when invoked and returns its default
 * creation extras, or CreationExtras.Empty when the owner has no default factory.
 */
package ui.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyCreationExtrasLambda( val lazyOwner: Lazy<ViewModelStoreOwner> ) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = lazyOwner.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
