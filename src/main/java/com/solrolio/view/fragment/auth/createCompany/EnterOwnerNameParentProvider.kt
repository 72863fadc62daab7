/*
 * Lazily returns the owner-name fragment's parent fragment, and throws if it is not nested.
 */
package com.solrolio.view.fragment.auth.createCompany

import androidx.fragment.app.Fragment

internal class EnterOwnerNameParentProvider(private val fragment: EnterOwnerNameFragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment.requireParentFragment()
    }
}
