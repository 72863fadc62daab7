/*
 * Picks the ViewModelProvider.Factory by checking the lazily supplied store owner. The Lazy is
 * only evaluated when invoke runs, not at construction.
 */
package app.navigation3

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner's default factory, falling back to the fragment's own.
class OwnerViewModelFactoryLambda(private  val owner : Fragment,private  val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return viewModelLazy.value.let {
            if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory
            else owner.defaultViewModelProviderFactory
        }
    }
}
