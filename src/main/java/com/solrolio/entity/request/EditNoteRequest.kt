/*
 * Serializable request wrapping one EditNote, serialized under the field name note.
 */
package com.solrolio.entity.request

import com.solrolio.entity.note.EditNote
import kotlinx.serialization.Serializable

@Serializable
data class EditNoteRequest(
    val note: EditNote
)
