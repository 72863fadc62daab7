/*
 * A second punch callback that also ignores every punch it receives.
 */
package com.solrolio.view.fragment.workLog

import com.solrolio.entity.punch.Punch

object PunchNoOpLambdaAlt : (Punch) -> Unit {
    override fun invoke(punch: Punch) {
        // No-op
    }
}
