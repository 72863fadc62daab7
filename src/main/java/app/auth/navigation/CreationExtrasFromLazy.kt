/*
 * Supplies creation extras from a lazily resolved view-model store owner, resolving that owner on
 * the first call.
 */
package app.auth.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFromLazy(
    val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<Any> {
    override operator fun invoke(): Any {
        // The as? cast makes an owner without a default provider factory yield null instead of
        // throwing.
        val owner = lazyOwner.value as? HasDefaultViewModelProviderFactory
        // Falls back to the shared empty creation extras
        return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
