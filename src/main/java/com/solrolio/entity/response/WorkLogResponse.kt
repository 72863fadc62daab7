/*
 * Serializable response that carries work log entries and their totals, and either may be absent.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.workLog.WorkLog
import com.solrolio.entity.workLog.WorkLogTotals
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps these properties to the worklogData and worklogTotals keys, and the null
 * defaults let decoding succeed when either key is missing.
 */
@Serializable
data class WorkLogResponse(
    @SerialName("worklogData")
    val workLogs: List<WorkLog>? = null,
    @SerialName("worklogTotals")
    val workLogTotals: WorkLogTotals? = null
) : BaseResponse()
