package app.navigation3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the owner's default creation extras, or the empty extras when the owner has none.
class OwnerCreationExtrasLambda(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<Any> {
    override fun invoke(): Any {
        // The lazy owner is resolved only when invoke runs, so building this object never touches
        // the owner.
        return viewModelLazy.value.let {
            if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}
