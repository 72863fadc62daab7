/*
 * Returns the lazily resolved owner's ViewModelStore; the owner is not resolved before the first
 * call.
 */
package ui.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelStoreLambdaC( val lazyOwner: Lazy<ViewModelStoreOwner> ) : () -> ViewModelStore {
    override fun invoke() = lazyOwner.value.viewModelStore
}
