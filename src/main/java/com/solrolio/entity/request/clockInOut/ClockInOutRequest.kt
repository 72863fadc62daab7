/*
 * Holds one clock-in/out punch for serialization; the @Transient database id, punch id list and
 * sync type stay local and are not serialized.
 */
package com.solrolio.entity.request.clockInOut

import com.solrolio.enums.PunchSyncType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ClockInOutRequest(
    val punch: ClockInOutPunch,

    @Transient
    var dbId: Int = 0,

    @Transient
    var dbPunchIdList: MutableList<String> = mutableListOf(),

    @Transient
    var punchSyncType: PunchSyncType? = null,
) {

    fun shallowCopy(): ClockInOutRequest {
        // The id list is copied, so adding ids to the copy leaves this request's list alone; the
        // sync type restarts as null.
        return this.copy(
            punch = this.punch.shallowCopy(),
            dbPunchIdList = this.dbPunchIdList.toMutableList(),
            punchSyncType = null
        )
    }

}
