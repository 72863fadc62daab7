/*
 * Serializable mutable pair holding a request session's start time and its request count.
 */
package com.solrolio.entity.codeFlowCheck

import kotlinx.serialization.Serializable

@Serializable
class CodeFlowCheckMeta(
    var lastRequestSessionStartTime: Long,
    var requestCount: Int
)
