package createemployee

import androidx.lifecycle.ViewModelStoreOwner
import com.solrolio.view.fragment.auth.createEmployee.ParentFragmentProvider

/**
 * A lambda class used to lazily provide a `ViewModelStoreOwner` instance
 * when a ViewModel needs to be initialized.
 *
 * @property ownerProvider A function or lambda that provides the owner when invoked.
 */
internal class ViewModelStoreOwnerLambda(private val ownerProvider: ParentFragmentProvider) : (
) -> ViewModelStoreOwner {

	/**
	 * Invokes the lambda function to retrieve the ViewModelStoreOwner instance.
	 *
	 * @return A ViewModelStoreOwner instance obtained from the ParentFragmentProvider.
	 */
	override fun invoke(): ViewModelStoreOwner {
		// The provider's result is cast unchecked: a value that is not a ViewModelStoreOwner
		// throws ClassCastException, and a null result also throws.
		return ownerProvider.invoke() as ViewModelStoreOwner
	}
}
