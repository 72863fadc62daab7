/*
 * Navigation direction from EvsaRia to the edit-time screen. It carries arrays of punches,
 * employees and notes, a selected position and an edit scenario. arguments writes each value under
 * its property name, and toString prints the contents of the arrays rather than their identities.
 */
package ui.evsaria.actions

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.R
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.EditTimeScenario
import java.io.Serializable
import androidx.navigation.NavDirections

internal data class EvsaRiaToEditTimeAction(val punches: Array<Punch>, val employees: Array<User>, val notes: Array<Note>, val selectPosition : Int, val editTimeScenario: EditTimeScenario) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_evsaRiaFragment_to_editTimeFragment
    }

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The unchecked cast works only when the runtime array is assignable to Parcelable[]. If
        // the element class does not implement Parcelable, this line throws ClassCastException.
        result.putParcelableArray("punches", this.punches as Array<Parcelable>)
        result.putInt("selectPosition", this.selectPosition)
        result.putParcelableArray("employees", this.employees as Array<Parcelable>)
        result.putParcelableArray("notes", this.notes as Array<Parcelable>)
        // If the scenario type is neither Parcelable nor Serializable, its key is left out without
        // any error. An enum type is Serializable and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(EditTimeScenario::class.java)) {
            result.putParcelable("editTimeScenario", this.editTimeScenario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditTimeScenario::class.java)) {
            result.putSerializable("editTimeScenario", this.editTimeScenario as Serializable)
        }
        return result
    }

    override fun toString(): String {
        return "ActionEvsaRiaFragmentToEditTimeFragment(punches=" + punches.contentToString() +
            ", employees=" + employees.contentToString() + ", notes=" + notes.contentToString() +
            ", selectPosition=" + selectPosition + ", editTimeScenario=" + editTimeScenario + ")"
    }

}
