/*
 * Response carrying one required Note; decoding fails when the note key is absent.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.note.Note
import kotlinx.serialization.Serializable

@Serializable
data class NotePhotoResponse(val note: Note) : BaseResponse()
