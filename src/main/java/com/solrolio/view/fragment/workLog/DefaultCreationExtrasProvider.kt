package com.solrolio.view.fragment.workLog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val ownerLazy: Lazy<Any?>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val o = ownerLazy.value as ViewModelStoreOwner
        // Owners without a default factory get CreationExtras.Empty instead of their own creation extras.
        return (o as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
