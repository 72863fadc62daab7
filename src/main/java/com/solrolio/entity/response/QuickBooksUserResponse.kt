/*
 * Decodes the JSON "employees" array into QuickBooks users; an absent key yields an empty list.
 */
package com.solrolio.entity.response

import com.solrolio.entity.user.QuickBooksUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickBooksUserResponse(
    @SerialName("employees")
    val users: List<QuickBooksUser> = emptyList()
)
