/*
 * Serializable holder for a daily comment's date, text, user and type.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

/**
 * Each field is nullable and mutable and defaults to null when absent.
 */
@Serializable
data class DailyCommentRequest(
    var date: String? = null,
    var comment: String? = null,
    var userId: String? = null,
    var type: String? = null
)
