/*
 * Serializable note edit with text, date and linked punch IDs, sent under the key "punches".
 */
package com.solrolio.entity.note

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditNote(
    val note: String,
    val date: String,
    @SerialName("punches") val linkedPunchIdList : List<String> = listOf(),
)
