/*
 * Builds the Bundle for a navigation action that carries three entity arrays, a selected position
 * and a scenario, each under a fixed key that the destination must read back by the same name.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.EditTimeScenario
import java.io.Serializable

/**
 * Because this is a data class holding arrays, its equality compares the arrays by reference.
 */
data class ActionHomeHostFragmentToEditTimeFragment(val punches: Array<Punch>, val employees: Array<User>, val notes: Array<Note>, val selectPosition:Int,val editTimeScenario: EditTimeScenario) : NavDirections {

    override val actionId: Int = 2131361966

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
        val result = Bundle()
        result.putParcelableArray("punches", this.punches as Array<Parcelable>)
        result.putInt("selectPosition", this.selectPosition)
        result.putParcelableArray("employees", this.employees as Array<Parcelable>)
        result.putParcelableArray("notes", this.notes as Array<Parcelable>)
        // Parcelable is tried before Serializable; if EditTimeScenario implements neither, the
        // "editTimeScenario" key is left out with no error.
        if (Parcelable::class.java.isAssignableFrom(EditTimeScenario::class.java)) {
            result.putParcelable("editTimeScenario", this.editTimeScenario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditTimeScenario::class.java)) {
            result.putSerializable("editTimeScenario", this.editTimeScenario as Serializable)
        }
        return result
    }
}
