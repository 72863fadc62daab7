/*
 * Builds the argument for the punch overlap info dialog from project details: one required array
 * of overlaps, put into a new Bundle on every read. Equality, hashing and toString all work on the
 * array's contents, not its identity.
 */
package app.navigation.project

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.punch.PunchOverlap

/**
 * Navigation action from the project details screen to the punch overlap info dialog.
 */
class ActionProjectDetailsToPunchOverlapInfo(
  public val punchOverlapArray: Array<PunchOverlap>,
) : NavDirections {
  public override val actionId: Int = R.id.action_projectDetailsFragment_to_punchOverlapInfoDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The array is stored under one key whatever its length. An empty array is still put.
      result.putParcelableArray("punchOverlapArray", this.punchOverlapArray)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionProjectDetailsToPunchOverlapInfo

    // The array is compared by content, as hashCode hashes it.
    if (!punchOverlapArray.contentEquals(other.punchOverlapArray)) return false

    return true
  }

  /**
   * Uses the content hash, so two actions built from separate arrays with equal elements hash
   * alike.
   */
  public override fun hashCode(): Int = punchOverlapArray.contentHashCode()

  public override fun toString(): String =
      "ActionProjectDetailsFragmentToPunchOverlapInfoDialog(punchOverlapArray=${punchOverlapArray.contentToString()})"
}
