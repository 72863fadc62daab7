/*
 * Wraps an array of punch overlaps for the global action that opens the punch overlap info dialog,
 * and compares and hashes the array by its contents.
 */
package app.di

import com.solrolio.R
import android.os.Bundle
import android.os.Parcelable
import com.solrolio.entity.punch.PunchOverlap
import androidx.navigation.NavDirections

data class PunchOverlapInfoArgs(
    val punchOverlapArray: Array<PunchOverlap>
) : NavDirections {
    override val actionId: Int = R.id.action_global_openPunchOverlapInfo

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The cast succeeds only when PunchOverlap implements Parcelable; otherwise it throws
            // ClassCastException when arguments is read.
            result.putParcelableArray("punchOverlapArray", this.punchOverlapArray as Array<Parcelable?>?)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PunchOverlapInfoArgs) return false

        if (!this.punchOverlapArray.contentEquals(other.punchOverlapArray)) return false

        return true
    }

    override fun hashCode(): Int {
        // Arrays with equal contents give equal hashes, and an empty array hashes to 1.
        val result = this.punchOverlapArray.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalPunchOverlapInfoDialog(punchOverlapArray=${this.punchOverlapArray.contentToString()})"
    }
}
