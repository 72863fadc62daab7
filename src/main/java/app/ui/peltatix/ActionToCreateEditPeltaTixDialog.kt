/*
 * Describes the navigation action from the PeltaTix fragment to the create/edit dialog and packs
 * its screen mode and optional PeltaTix into a Bundle under the keys "screenMode" and "peltaTix".
 * The arguments getter builds a new Bundle on each read, and equality and hashing use both fields.
 */
package app.ui.peltatix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.peltaTix.PeltaTix
import com.solrolio.enums.ScreenMode
import java.io.Serializable

class ActionToCreateEditPeltaTixDialog(
  val screenMode: ScreenMode,
  val peltaTix: PeltaTix?
) : NavDirections {
  
  override val actionId: Int get() = R.id.actionPeltaTixFragmentToCreateEditPeltaTixDialog

  override val arguments: Bundle get() {
    val result = Bundle()
    
    // The check is on the declared class, not the value. An enum passes the Serializable branch
    // because Java enums implement Serializable, and a type that is neither throws here.
    if (Parcelable::class.java.isAssignableFrom(ScreenMode::class.java)) {
      result.putParcelable("screenMode", this.screenMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ScreenMode::class.java)) {
      result.putSerializable("screenMode", this.screenMode as Serializable)
    } else {
      throw UnsupportedOperationException(ScreenMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    
    // Unlike screenMode, this key has no failing branch. If PeltaTix were neither type, the key
    // would be left out, and a null peltaTix is stored as a null value.
    if (Parcelable::class.java.isAssignableFrom(PeltaTix::class.java)) {
      result.putParcelable("peltaTix", this.peltaTix as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PeltaTix::class.java)) {
      result.putSerializable("peltaTix", this.peltaTix as Serializable?)
    }
    
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionToCreateEditPeltaTixDialog

    if (screenMode != other.screenMode) return false
    if (peltaTix != other.peltaTix) return false

    return true
  }

  override fun hashCode(): Int {
    var result = screenMode.hashCode()
    // A null peltaTix hashes to 0 through Kotlin's nullable hashCode, so the result is then 31
    // times the screen mode's hash.
    result = 31 * result + peltaTix.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionPeltaTixFragmentToCreateEditPeltaTixDialog(screenMode=$screenMode, peltaTix=$peltaTix)"
  }
}
