/*
 * Supplies CreationExtras for a view model: the lazy owner's default extras when it has a default
 * factory, otherwise CreationExtras.Empty. Reading value forces the lazy owner.
 */
package com.solrolio.view.fragment.clockIn

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val lazyOwner: Lazy<*>
) : () -> Any {
    override fun invoke(): Any =
        ((lazyOwner.value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
            CreationExtras.Empty
}
