/*
 * Wraps one already built CreateCompanyFragment as a no-argument function that returns it.
 */
package com.solrolio.view.fragment.auth.login

import com.solrolio.view.fragment.auth.createCompany.CreateCompanyFragment

class CreateCompanyFragmentProvider(private val fragment: CreateCompanyFragment) : () -> CreateCompanyFragment {
    override fun invoke(): CreateCompanyFragment {
        // Every call returns the same stored instance.
        return fragment
    }
}
