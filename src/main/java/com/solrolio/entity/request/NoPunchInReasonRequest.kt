/*
 * Serializable request body of date, timezone, description and type strings, each defaulting to
 * null when omitted.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class NoPunchInReasonRequest(var date: String? = null,
                                  var timezone: String? = null,
                                  var description: String? = null, var type: String? = null)
