/*
 * Models a dated entry with no recorded work and an optional no-punch-in reason; a reason type of
 * "other" makes isOtherNoPunchInReason true.
 */
package com.solrolio.entity.workLog

import com.solrolio.entity.base.BaseExpandableItem
import com.solrolio.entity.noPunchInReason.NoPunchInReason

data class WorkDayEmptyEntry(
    val date: String? = null,
    var noPunchInReason: NoPunchInReason? = null
) : BaseExpandableItem() {

    val isOtherNoPunchInReason: Boolean
        get() = noPunchInReason?.type == "other"

    /**
     * Builds a new entry that calls copy() on the reason as well, so edits to the reason don't
     * reach the original.
     */
    fun shallowCopy(): WorkDayEmptyEntry = copy(
        date = date,
        noPunchInReason = noPunchInReason?.copy()
    )
}
