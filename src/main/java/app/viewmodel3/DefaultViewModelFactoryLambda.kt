/*
 * Forces the lazy owner and returns its default factory if it provides one. Otherwise it returns
 * the fragment's own defaultViewModelProviderFactory.
 */
package app.viewmodel3

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory

class DefaultViewModelFactoryLambda(
    val owner: Fragment,
    val lazy: Any
) : Function0<Any> {
    override fun invoke() = (lazy as Lazy<*>).value.let {
        (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    } ?: owner.defaultViewModelProviderFactory
}
