/*
 * Picks a view-model factory: the lazily resolved owner's default factory when the owner provides
 * one, otherwise the fragment's own default factory.
 */
package app.auth.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryFromLazyAlt(
    val fragment: Fragment,
    val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading value here forces the lazy owner into existence on the first call.
        val owner = lazyOwner.value as? HasDefaultViewModelProviderFactory
        var it: ViewModelProvider.Factory? = owner?.defaultViewModelProviderFactory
        if (it == null) {
            it = fragment.defaultViewModelProviderFactory
        }
        return it
    }
}
