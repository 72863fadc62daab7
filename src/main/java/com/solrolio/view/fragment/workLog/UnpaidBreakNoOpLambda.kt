/*
 * Unpaid-break callback whose body is empty, so every break is ignored.
 */
package com.solrolio.view.fragment.workLog

import com.solrolio.entity.unpaidBreak.UnpaidBreak

object UnpaidBreakNoOpLambda : (UnpaidBreak) -> Unit {
    override fun invoke(unpaidBreak: UnpaidBreak) {
        // No-op
    }
}
