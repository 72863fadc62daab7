/*
 * Sends a chip tap to the group's chipItemClick callback with the bound model; a null callback
 * ignores it.
 */
package app.brimevex

import android.view.View
import com.solrolio.entity.brimeVexModel.BrimeVexModel
import com.solrolio.view.customView.brimeVex.BrimeVexGroup

class BrimeVexClickListener(private val chipGroup: BrimeVexGroup, private val brimeVexModel: BrimeVexModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        chipGroup.chipItemClick?.invoke(brimeVexModel)
    }
}
