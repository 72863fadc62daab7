/*
 * Passes an optional String id to the destination registered under actionId, storing it directly
 * in a new Bundle each time arguments is read. equals and hashCode follow that id, and a null id
 * still produces a Bundle entry.
 */
package app.navigation.actions2

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionHomeHostFragmentToEditEmployeeFragment(
  val userId: String?
) : NavDirections {
  override val actionId: Int = com.solrolio.R.id.action_homeHostFragment_to_editEmployeeFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // putString accepts null, so a null userId is still written and the key is present with a
      // null value.
      result.putString("userId", this.userId)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionHomeHostFragmentToEditEmployeeFragment) return false
    if (userId != other.userId) return false
    return true
  }

  override fun hashCode(): Int {
    // A null userId hashes to 0, which matches equals treating two null ids as equal.
    return userId?.hashCode() ?: 0
  }

  override fun toString(): String =
      "ActionHomeHostFragmentToEditEmployeeFragment(userId=$userId)"
}
