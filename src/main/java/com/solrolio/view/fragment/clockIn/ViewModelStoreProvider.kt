/*
 * Returns the view model store of the lazily resolved owner, forcing the Lazy; a value that is not
 * a ViewModelStoreOwner throws ClassCastException.
 */
package com.solrolio.view.fragment.clockIn

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(
    private val lazyOwner: Lazy<*>
) : () -> ViewModelStore {
    override fun invoke() = (lazyOwner.value as ViewModelStoreOwner).viewModelStore
}
