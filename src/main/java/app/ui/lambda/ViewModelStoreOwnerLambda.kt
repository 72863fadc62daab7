package app.ui.lambda

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStore of the lazily resolved owner.
 */
class ViewModelStoreOwnerLambda(private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * The owner is resolved on the first call and reused afterwards.
     */
    override fun invoke() = lazyOwner.value.viewModelStore
}
