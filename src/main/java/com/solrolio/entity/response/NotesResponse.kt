/*
 * Serializable response body carrying a list of notes, plus whatever BaseResponse contributes.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.note.Note
import kotlinx.serialization.Serializable

@Serializable
data class NotesResponse(
    val notes: List<Note>
) : BaseResponse()
