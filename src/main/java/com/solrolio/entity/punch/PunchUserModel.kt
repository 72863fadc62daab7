/*
 * Pairs a punch with its optional user, note and note photo list as a parcelable model, with three
 * flags that record local edits until resetFlags clears them.
 */
package com.solrolio.entity.punch

import android.os.Parcelable

import com.solrolio.entity.note.Note
import com.solrolio.entity.user.User

import kotlinx.parcelize.Parcelize

@Parcelize
data class PunchUserModel(
    var punch: Punch,
    var user: User?,
    var note: Note? = null,
    var notePhotos: MutableList<String>? = null,
    var isDataWasChanged: Boolean = false,
    var isNoteDataWasChanged: Boolean = false,
    var isProjectWasChanged: Boolean = false
) : Parcelable {
    /**
     * True as soon as any one of the three flags is set, so an edit to the punch data, the note or
     * the project each counts.
     */
    val punchWasChangedLocally: Boolean
        get() = isDataWasChanged || isNoteDataWasChanged || isProjectWasChanged

    fun resetFlags() {
        isDataWasChanged = false
        isNoteDataWasChanged = false
        isProjectWasChanged = false
    }

    // Keeps the note photos and change flags, copies only punch and user
    fun shallowCopy() = copy(
        punch = punch.shallowCopy(),
        user = user?.shallowCopy(),
        note = note
    )
}
