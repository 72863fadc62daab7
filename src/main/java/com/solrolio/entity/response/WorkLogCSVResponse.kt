/*
 * Serializable response body that carries the work log CSV rows along with whatever fields
 * BaseResponse adds.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.workLog.WorkLogCSVData
import kotlinx.serialization.Serializable

@Serializable
data class WorkLogCSVResponse(
    var csvData: List<WorkLogCSVData>
) : BaseResponse()
