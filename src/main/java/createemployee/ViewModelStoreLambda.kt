package createemployee

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A lambda class that retrieves the `ViewModelStore` of a `ViewModelStoreOwner`
 * wrapped within a lazily initialized `Lazy` object.
 *
 * @constructor Creates an instance of `ViewModelStoreLambda` with a lazily initialized `ViewModelStoreOwner`.
 * @param lazyOwner The lazily initialized `ViewModelStoreOwner` whose `ViewModelStore` is retrieved when invoked.
 */
internal class ViewModelStoreLambda(private val lazyOwner: Lazy<*>) : (
) -> ViewModelStore {
	/**
	 * Invokes the lambda to retrieve the associated `ViewModelStore` from the lazily initialized
	 * `ViewModelStoreOwner` instance.
	 *
	 * @return The `ViewModelStore` instance of the owner.
	 */
	override fun invoke(): ViewModelStore {
		// Reading value resolves the Lazy on first use, so the owner is obtained only when the
		// store is first requested; a value that is not an owner throws.
		val owner: ViewModelStoreOwner =
			lazyOwner.value as ViewModelStoreOwner
		return owner.viewModelStore
	}
}
