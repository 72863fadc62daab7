/*
 * Holds a single CreateEmployeeFragment and hands that same instance back each time it is invoked.
 */
package com.solrolio.view.fragment.auth.login

import com.solrolio.view.fragment.auth.createEmployee.CreateEmployeeFragment

class CreateEmployeeFragmentSupplier(private val fragment: CreateEmployeeFragment) : () -> CreateEmployeeFragment {
    override fun invoke(): CreateEmployeeFragment {
        return fragment
    }
}
