/*
 * Navigation action from the CompanyCam project list to the sync info dialog. It carries a match
 * count and a selected count, both defaulting to 0.
 */
package ui.sync

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

data class ActionSyncCompanyCamProjectListFragmentToSyncProjectsInfoDialog(
    val matchCount: Int = 0,
    val totalSelectedCount: Int = 0
) : NavDirections {
    override val actionId: Int = R.id.action_syncCompanyCamProjectListFragment_to_syncProjectsInfoDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The keys must match the argument names the destination reads back, or it sees
            // missing values.
            result.putInt("matchCount", this.matchCount)
            result.putInt("totalSelectedCount", this.totalSelectedCount)
            return result
        }
}
