/*
 * Returns the provider's fragment cast to ViewModelStoreOwner; if it is not one, the cast throws
 * ClassCastException.
 */
package com.solrolio.view.fragment.workLog

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProvider: FragmentOwnerProvider
) : () -> Any? {
    override fun invoke(): Any? = ownerProvider() as ViewModelStoreOwner
}
