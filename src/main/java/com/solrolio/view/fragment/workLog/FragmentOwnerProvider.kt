/*
 * Returns the WorkLogFragment it was built with, typed as Any?, on every call.
 */
package com.solrolio.view.fragment.workLog

class FragmentOwnerProvider(
    private val fragment: WorkLogFragment
) : () -> Any? {
    override fun invoke(): Any? = fragment
}
