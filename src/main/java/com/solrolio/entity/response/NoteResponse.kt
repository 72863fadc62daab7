/*
 * Response carrying one required Note, whose JSON key is "notes" rather than the property name
 * "note".
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.note.Note
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoteResponse(@SerialName("notes") val note: Note) : BaseResponse()
