/*
 * Returns the LogInFragment it was constructed with on every invoke call.
 */
package com.solrolio.view.fragment.auth.login

class LogInFragmentProvider(private val fragment: LogInFragment) : () -> LogInFragment {
    override fun invoke(): LogInFragment {
        return fragment
    }
}
