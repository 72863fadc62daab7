/*
 * Carries a date, flow type, optional punch, project id and optional string array as the arguments
 * of one navigation action. arguments assembles a new Bundle on each access. hashCode and toString
 * read the array's contents, so two actions holding arrays with equal contents hash and print
 * alike.
 */
package app.manualtime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.NoteFlowType
import java.io.Serializable
import java.util.Arrays

/**
 * linkedEvsaRia is an array, and generated data-class members would use its identity. hashCode
 * and toString below use Arrays instead.
 */
data class EnterNoteAction(
    val date: String,
    val noteFlow: NoteFlowType,
    val punch: Punch?,
    val projectId: String,
    val linkedEvsaRia: Array<String>?
) : NavDirections {
    override val actionId: Int get() = 2131362020

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Neither typed branch has an else, so a flow type or punch class that is neither
            // parcelable nor serializable is dropped from the bundle without error.
            when {
                Parcelable::class.java.isAssignableFrom(NoteFlowType::class.java) -> bundle.putParcelable("noteFlow",
                    noteFlow as Parcelable)
                Serializable::class.java.isAssignableFrom(NoteFlowType::class.java) -> bundle.putSerializable("noteFlow",
                    noteFlow as Serializable)
            }
            when {
                Parcelable::class.java.isAssignableFrom(Punch::class.java) -> bundle.putParcelable("punch",
                    punch as Parcelable?)
                Serializable::class.java.isAssignableFrom(Punch::class.java) -> bundle.putSerializable("punch",
                    punch as Serializable?)
            }
            bundle.putString("date", date)
            bundle.putString("projectId", projectId)
            // A null array is stored as a null entry under the key rather than omitted.
            bundle.putStringArray("linkedEvsaRia", linkedEvsaRia)
            return bundle
        }

    // Hashes the linked punch ids by content
    override fun hashCode(): Int {
        // Chains the 31 multiplier over the properties in constructor order; a null punch or null
        // array adds 0 at its step.
        var result = date.hashCode()
        result = 31 * result + noteFlow.hashCode()
        result = 31 * result + (punch?.hashCode() ?: 0)
        result = 31 * result + projectId.hashCode()
        result = 31 * result + (linkedEvsaRia?.let { Arrays.hashCode(it) } ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionManuallyEnterTimeFragmentToEnterNoteFragment(date=$date, noteFlow=$noteFlow, punch=$punch, projectId=$projectId, linkedEvsaRia=${Arrays.toString(linkedEvsaRia)})"
}
