/*
 * Holds an optional from/to pair of date strings, both null by default and both reassignable.
 */
package com.solrolio.entity.date

import kotlinx.serialization.Serializable

@Serializable
data class Date(
    var dateFrom: String? = null,
    var dateTo: String? = null
)
