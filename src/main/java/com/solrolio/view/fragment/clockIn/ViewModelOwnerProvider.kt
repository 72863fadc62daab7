/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner; any other value fails with
 * ClassCastException.
 */
package com.solrolio.view.fragment.clockIn

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
