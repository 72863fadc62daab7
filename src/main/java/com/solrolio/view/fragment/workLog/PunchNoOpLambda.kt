/*
 * Punch callback whose body is empty, so every punch is ignored.
 */
package com.solrolio.view.fragment.workLog

import com.solrolio.entity.punch.Punch

object PunchNoOpLambda : (Punch) -> Unit {
    override fun invoke(punch: Punch) {
        // No-op
    }
}
