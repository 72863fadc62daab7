/*
 * Returns the ViewModelStore of the owner held in ownerLazy, which is resolved on first access; a
 * value that is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.solrolio.view.fragment.workLog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<Any?>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (ownerLazy.value as ViewModelStoreOwner).viewModelStore
}
