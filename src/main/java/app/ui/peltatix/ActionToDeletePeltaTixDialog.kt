/*
 * Describes the navigation action from the PeltaTix fragment to the delete dialog and passes one
 * string under the key "type". Equality and hashing depend only on that string.
 */
package app.ui.peltatix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

class ActionToDeletePeltaTixDialog(
  val type: String
) : NavDirections {
  override val actionId: Int get() = R.id.actionPeltaTixFragmentToDeletePeltaTixDialog

  /**
   * A new Bundle is built on every read, so callers cannot change a shared instance.
   */
  override val arguments: Bundle get() {
    return Bundle().apply {
      putString("type", type)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionToDeletePeltaTixDialog

    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    return type.hashCode()
  }

  override fun toString(): String {
    return "ActionPeltaTixFragmentToDeletePeltaTixDialog(type=$type)"
  }
}
