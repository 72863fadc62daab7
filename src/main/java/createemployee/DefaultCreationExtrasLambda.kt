package createemployee

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A lambda class that lazily obtains the default [CreationExtras] from a [ViewModelStoreOwner].
 * The creation extras are retrieved from the owner if it implements [HasDefaultViewModelProviderFactory].
 * Otherwise an empty set of extras is returned.
 *
 * @property lazyOwner A [Lazy] instance wrapping the target [ViewModelStoreOwner].
 */
internal class DefaultCreationExtrasLambda(private val lazyOwner: Lazy<*>) :
	() -> CreationExtras {

	/**
	 * Invokes the lambda to retrieve the default `CreationExtras` from the associated `ViewModelStoreOwner`.
	 *
	 * @return The `CreationExtras` instance of the owner, or `CreationExtras.Empty`
	 * if the owner does not provide defaults.
	 */
	override fun invoke(): CreationExtras {
		// The first cast is hard and throws if the value is not a ViewModelStoreOwner. Only the
		// second is soft, so an owner without default-factory support yields CreationExtras.Empty
		// instead.
		val owner =
			lazyOwner.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory ?: return CreationExtras.Empty
		return owner.defaultViewModelCreationExtras
	}
}
