/*
 * Lazily returns the contact-info fragment's parent fragment, and throws if it is not nested.
 */
package com.solrolio.view.fragment.auth.createCompany

import androidx.fragment.app.Fragment

internal class EnterOwnerContactInfoParentProvider(private val fragment: EnterOwnerContactInfoFragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment.requireParentFragment()
    }
}
