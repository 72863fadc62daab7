/*
 * Holds the dialog's arguments as a value type and rebuilds them from a Bundle. fromBundle first
 * requires the screenMode key. It then reads screenMode and rejects null, and reads peltaTix only
 * when its key is present, else null. equals, hashCode and toString all cover both fields, so
 * instances built from equal bundles compare equal.
 */
package app.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.navargs.BundleArgs
import com.solrolio.entity.peltaTix.PeltaTix
import com.solrolio.enums.ScreenMode
import java.io.Serializable

/**
 * Navigation arguments for the time-off policy dialog. screenMode is required; peltaTix may
 * be missing or null.
 */
class CreateEditPeltaTixDialogArgs(
  val screenMode: ScreenMode,
  val peltaTix: PeltaTix?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateEditPeltaTixDialogArgs) return false
    if (screenMode != other.screenMode) return false
    if (peltaTix != other.peltaTix) return false
    return true
  }

  override fun hashCode(): Int {
    var result = screenMode.hashCode()
    // A null peltaTix adds 0, so it hashes like an empty slot.
    result = 31 * result + (peltaTix?.hashCode() ?: 0)
    return result
  }

  override fun toString() =
    "CreateEditPeltaTixDialogArgs(screenMode=$screenMode, peltaTix=$peltaTix)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateEditPeltaTixDialogArgs {
      // BundleArgs.hasKeyWithLoader decides whether screenMode counts as present; a false result
      // fails here before anything is read.
      if (!BundleArgs.hasKeyWithLoader(bundle, "bundle",
          CreateEditPeltaTixDialogArgs::class.java, "screenMode")
      ) {
        throw IllegalArgumentException("Required argument \"screenMode\" is missing and does not have an android:defaultValue")
      }
      // These checks test the classes, not the values, so they give the same answer on every call:
      // the else branch either always throws or never does.
      if (Parcelable::class.java.isAssignableFrom(ScreenMode::class.java) ||
          Serializable::class.java.isAssignableFrom(ScreenMode::class.java)
      ) {
        @Suppress("UNCHECKED_CAST")
        val screenMode = bundle.get("screenMode") as ScreenMode?
        if (screenMode == null) {
          throw IllegalArgumentException("Argument \"screenMode\" is marked as non-null but was passed a null value.")
        }
        val peltaTix : PeltaTix?
        if (bundle.containsKey("peltaTix")) {
          val tempPeltaTix:PeltaTix?
          if (Parcelable::class.java.isAssignableFrom(PeltaTix::class.java) ||
              Serializable::class.java.isAssignableFrom(PeltaTix::class.java)
          ) {
            tempPeltaTix = bundle.get("peltaTix") as PeltaTix?
          } else {
            throw UnsupportedOperationException(PeltaTix::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          peltaTix = tempPeltaTix
        } else {
          peltaTix = null
        }
        return CreateEditPeltaTixDialogArgs(screenMode, peltaTix)
      } else {
        throw UnsupportedOperationException(ScreenMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }
}
