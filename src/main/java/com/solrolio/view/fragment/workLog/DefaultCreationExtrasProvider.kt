package com.solrolio.view.fragment.workLog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import g1.a_2

class DefaultCreationExtrasProvider(
    private val ownerLazy: Lazy<Any?>
) : () -> a_2 {
    override fun invoke(): a_2 {
        val o = ownerLazy.value as ViewModelStoreOwner
        // Owners without a default factory get a_2.a_3.b instead of their own creation extras.
        return (o as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: a_2.a_3.b
    }
}
