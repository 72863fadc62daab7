/*
 * Serializable response wrapping one Note, which is nullable and so may be absent.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.note.Note
import kotlinx.serialization.Serializable

@Serializable
data class SingleNoteResponse(val note: Note?) : BaseResponse()
