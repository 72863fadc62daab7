/*
 * Describes one navigation step from manual time entry to employee selection. It packs the
 * selected users and the project into the argument Bundle that the destination reads.
 */
package app.manualtime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.entity.project.Project
import com.solrolio.entity.user.User
import java.io.Serializable

data class ActionManuallyEnterTimeFragmentToSelectEmployeeFragment(
    val selectedEmployees: Array<User>?,
    val project: Project?
) : NavDirections {
    /**
     * Every instance returns this same fixed action identifier, and navigation uses it to resolve
     * the target.
     */
    override val actionId: Int
        get() = 2131362023

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelableArray("selectedEmployeeList", this.selectedEmployees)
            // If Project implements Parcelable, it is stored that way; otherwise, if it implements
            // Serializable, it is stored that way. If it implements neither, no "project" key is
            // written. A null project is still written under whichever key is chosen.
            if (Parcelable::class.java.isAssignableFrom(Project::class.java)) {
                result.putParcelable("project", this.project as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Project::class.java)) {
                result.putSerializable("project", this.project as Serializable?)
            }
            return result
        }

    /**
     * contentToString prints the array's elements rather than its identity, and it prints "null"
     * when no employees were passed.
     */
    override fun toString(): String = "ActionManuallyEnterTimeFragmentToSelectEmployeeFragment(selectedEmployeeList=${this.selectedEmployees.contentToString()}, project=${this.project})"
}
