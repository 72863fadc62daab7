/*
 * Bundles a punch list, the index of the selected punch, and related users and notes.
 */
package com.solrolio.entity.punch

import com.solrolio.entity.note.Note
import com.solrolio.entity.user.User

data class PunchEditingData (
    val punches: List<Punch>,
    val selectedPunchIndex: Int,
    val users: List<User>,
    val notes: List<Note>,
)
