/*
 * Navigation direction from EvsaRia to the punch overlap info dialog. It passes the overlaps as a
 * Parcelable array under punchOverlapArray.
 */
package ui.evsaria.actions

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.R
import com.solrolio.entity.punch.PunchOverlap
import androidx.navigation.NavDirections

internal data class EvsaRiaToPunchOverlapInfoAction (val punchOverlapArray: Array<PunchOverlap>) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_evsaRiaFragment_to_punchOverlapInfoDialog
    }

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The cast only works if PunchOverlap implements Parcelable. Otherwise, reading arguments
        // throws ClassCastException.
        result.putParcelableArray("punchOverlapArray", this.punchOverlapArray as Array<Parcelable>)
        return result
    }

    override fun toString(): String {
        return "ActionEvsaRiaFragmentToPunchOverlapInfoDialog(punchOverlapArray=" + punchOverlapArray.contentToString() + ")"
    }
}
