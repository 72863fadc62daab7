package createemployee

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A lambda class that provides the default `ViewModelProvider.Factory`.
 * This factory is retrieved either from the lazily resolved owner or from the provided `Fragment`.
 *
 * @param fragment The `Fragment` instance used to retrieve a default factory
 *  if the owner does not provide one.
 * @param lazyOwner The lazily resolved `ViewModelStoreOwner` instance used to attempt retrieving
 *  a view model factory via the `HasDefaultViewModelProviderFactory` interface.
 */
internal class DefaultViewModelFactoryLambda(private val fragment: Fragment,
                                             private val lazyOwner: Lazy<*>) : () -> ViewModelProvider.Factory {

	/**
	 * Invokes the lambda and returns the default `ViewModelProvider.Factory`.
	 * This factory is obtained from the owner if it implements `HasDefaultViewModelProviderFactory`,
	 * or from the `Fragment` instance as a fallback.
	 *
	 * @return The default factory used to create view models.
	 */
	override fun invoke(): ViewModelProvider.Factory {
		// Unlike the soft check below, this cast throws when the resolved value is not a
		// ViewModelStoreOwner.
		val owner = lazyOwner.value as ViewModelStoreOwner
		// The owner's own factory takes precedence; the fragment's default factory is used only
		// when the owner does not implement HasDefaultViewModelProviderFactory.
		return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
	}
}
