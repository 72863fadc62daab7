/*
 * View click function that fires the group's onManageClick callback; the clicked view is ignored
 * and a null callback skips the call.
 */
package app.brimevex

import android.view.View
import com.solrolio.view.customView.brimeVex.BrimeVexGroup

class ManageClickHandler(private val group: BrimeVexGroup) : (View) -> Unit {
    override fun invoke(v: View) {
        group.onManageClick?.invoke()
    }
}
