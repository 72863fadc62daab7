/*
 * Enables or disables the given ClockInButton according to the flag passed in.
 */
package com.solrolio.view.fragment.clockIn

import com.solrolio.view.customView.clockIn.ClockInButton

class ClockInButtonEnabler(
    private val receiver: ClockInButton
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setEnabled(p1)
    }
}
