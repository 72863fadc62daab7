/*
 * Each invoke hands back the one stored LogInFragment, unchanged.
 */
package com.solrolio.view.fragment.auth.login

class LogInFragmentSupplier(private val fragment: LogInFragment) : () -> LogInFragment {
    override fun invoke(): LogInFragment {
        return fragment
    }
}
