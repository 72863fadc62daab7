/*
 * Serializable request body wrapping one required NewNote under the JSON key note.
 */
package com.solrolio.entity.request

import com.solrolio.entity.note.NewNote
import kotlinx.serialization.Serializable

@Serializable
data class NoteRequest(var note: NewNote)
