package ui.evsaria.actions

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.R
import com.solrolio.entity.punch.PunchOverlap
import app.navigation4.L_2

internal data class EvsaRiaToPunchOverlapInfoAction (val punchOverlapArray: Array<PunchOverlap>) : L_2 {
    override fun a(): Int {
        return R.id.action_evsaRiaFragment_to_punchOverlapInfoDialog
    }

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The cast holds only while PunchOverlap implements Parcelable. An empty array is passed
        // through unchanged.
        result.putParcelableArray("punchOverlapArray", this.punchOverlapArray as Array<Parcelable>)
        return result
    }

    override fun toString(): String {
        return "ActionEvsaRiaFragmentToPunchOverlapInfoDialog(punchOverlapArray=" + punchOverlapArray.contentToString() + ")"
    }
}
