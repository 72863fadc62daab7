/*
 * Wraps one already built CreateEmployeeFragment as a no-argument function that returns it.
 */
package com.solrolio.view.fragment.auth.login

import com.solrolio.view.fragment.auth.createEmployee.CreateEmployeeFragment

class CreateEmployeeFragmentProvider(private val fragment: CreateEmployeeFragment) : () -> CreateEmployeeFragment {
    override fun invoke(): CreateEmployeeFragment {
        // No new fragment is created per call.
        return fragment
    }
}
