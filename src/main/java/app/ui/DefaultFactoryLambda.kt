/*
 * Chooses the ViewModel factory when invoked. It returns the lazily resolved owner's default
 * factory if that owner implements HasDefaultViewModelProviderFactory, and the fragment's own
 * default factory otherwise.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.solrolio.view.fragment.base.BaseFragment

class DefaultFactoryLambda(
    val fragment: BaseFragment<*>, val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        val extendedOwner = owner as? HasDefaultViewModelProviderFactory
        return extendedOwner?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
