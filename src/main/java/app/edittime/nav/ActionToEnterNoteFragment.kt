/*
 * Navigation directions to new-note entry. Each read of arguments builds a Bundle: the flow type
 * and the punch go through the Parcelable-or-Serializable check, while the strings and the string
 * array are put in directly. No argument here throws when its type is unsupported; such a value is
 * just left out. Equality depends on array content, not array identity.
 */
package app.edittime.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.NoteFlowType
import java.io.Serializable

/**
 * Opens new-note entry. Date and projectId go as plain strings; punch and linkedEvsaRia may be
 * null.
 */
class ActionToEnterNoteFragment(
    public val date: String,
    public val noteFlow: NoteFlowType,
    public val punch: Punch?,
    public val projectId: String,
    public val linkedEvsaRia: Array<String>?
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToEnterNoteFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(NoteFlowType::class.java)) {
                result.putParcelable("noteFlow", this.noteFlow as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NoteFlowType::class.java)) {
                result.putSerializable("noteFlow", this.noteFlow as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(Punch::class.java)) {
                result.putParcelable("punch", this.punch as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Punch::class.java)) {
                result.putSerializable("punch", this.punch as Serializable?)
            }
            result.putString("date", this.date)
            result.putString("projectId", this.projectId)
            // A null array is stored as a null value under the key, matching the nullable
            // property.
            result.putStringArray("linkedEvsaRia", this.linkedEvsaRia)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionToEnterNoteFragment

        if (date != other.date) return false
        if (noteFlow != other.noteFlow) return false
        if (punch != other.punch) return false
        if (projectId != other.projectId) return false
        // contentEquals on nullable arrays treats two nulls as equal and compares the elements in
        // order, so ["a","b"] equals a separate ["a","b"] array.
        if (!linkedEvsaRia.contentEquals(other.linkedEvsaRia)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + noteFlow.hashCode()
        result = 31 * result + (punch?.hashCode() ?: 0)
        result = 31 * result + projectId.hashCode()
        // contentHashCode keeps hashing in step with contentEquals; a null array contributes 0.
        result = 31 * result + (linkedEvsaRia?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the elements, for example [a, b], or null, instead of an array
        // identity.
        return "ActionEditTimeFragmentToEnterNoteFragment(date=$date, noteFlow=$noteFlow, punch=$punch, projectId=$projectId, linkedEvsaRia=${linkedEvsaRia.contentToString()})"
    }
}
