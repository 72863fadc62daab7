/*
 * Holds the punches, employees, selected position and edit flag passed to a screen, and can be
 * rebuilt from either a Bundle or a SavedStateHandle. Both readers require punches and employees
 * to be present and non-null and throw IllegalArgumentException otherwise. When absent,
 * selectPosition defaults to 0 and isEditAvailable defaults to true. Equality and hashing compare
 * array contents.
 */
package app.soldatra

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.navargs.BundleArgs
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User

class SoldaTraFragmentArgs(
  val punches: Array<Punch>,
  val employees: Array<User>,
  val selectPosition: Int,
  val isEditAvailable: Boolean
) : NavArgs {
  /**
   * Array fields are compared by content, so args rebuilt from the same data are equal even though
   * their arrays are new instances.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is SoldaTraFragmentArgs) return false
    if (!this.punches.contentEquals(other.punches)) return false
    if (!this.employees.contentEquals(other.employees)) return false
    if (this.selectPosition != other.selectPosition) return false
    return this.isEditAvailable == other.isEditAvailable
  }

  override fun hashCode(): Int {
    var result = punches.contentHashCode()
    result = 31 * result + employees.contentHashCode()
    result = 31 * result + selectPosition
    result = 31 * result + isEditAvailable.hashCode()
    return result
  }

  override fun toString(): String {
    return "SoldaTraFragmentArgs(punches=${punches.contentToString()}, " +
      "employees=${employees.contentToString()}, " +
      "selectPosition=$selectPosition, " +
      "isEditAvailable=$isEditAvailable)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SoldaTraFragmentArgs {
      // The presence check for punches goes through BundleArgs.hasKeyWithLoader with this class
      // passed in, unlike the plain containsKey used for employees.
      if (!BundleArgs.hasKeyWithLoader(bundle, "bundle", SoldaTraFragmentArgs::class.java, "punches"))
        throw IllegalArgumentException(
          "Required argument \"punches\" is missing and does not have an android:defaultValue"
        )
      // Each stored element is cast to Punch, so an element of another type throws
      // ClassCastException rather than IllegalArgumentException.
      val fp = bundle.getParcelableArray("punches")?.map { e -> e as Punch }?.toTypedArray()
        ?: throw IllegalArgumentException(
          "Argument \"punches\" is marked as non-null but was passed a null value."
        )
      val sp = if (bundle.containsKey("selectPosition")) bundle.getInt("selectPosition") else 0
      if (!bundle.containsKey("employees"))
        throw IllegalArgumentException(
          "Required argument \"employees\" is missing and does not have an android:defaultValue"
        )
      val fe = bundle.getParcelableArray("employees")?.map { e -> e as User }?.toTypedArray()
        ?: throw IllegalArgumentException(
          "Argument \"employees\" is marked as non-null but was passed a null value."
        )
      val ie = if (bundle.containsKey("isEditAvailable")) bundle.getBoolean("isEditAvailable") else true
      // Example: a Bundle holding only punches and employees yields selectPosition 0 and
      // isEditAvailable true.
      return SoldaTraFragmentArgs(fp, fe, sp, ie)
    }

    @JvmStatic
    fun fromSavedStateHandle(s: SavedStateHandle): SoldaTraFragmentArgs {
      if (!s.contains("punches"))
        throw IllegalArgumentException(
          "Required argument \"punches\" is missing and does not have an android:defaultValue"
        )
      val raw = s.get<Array<Parcelable>>("punches")
      val fp = raw?.map { e -> e as Punch }?.toTypedArray()
        ?: throw IllegalArgumentException(
          "Argument \"punches\" is marked as non-null but was passed a null value"
        )
      // Unlike the Bundle path, a key that is present but holds null is rejected here instead of
      // falling back to 0.
      val sp = if (s.contains("selectPosition")) s.get<Int>("selectPosition")
        ?: throw IllegalArgumentException(
          "Argument \"selectPosition\" of type integer does not support null values"
        ) else 0
      if (!s.contains("employees"))
        throw IllegalArgumentException(
          "Required argument \"employees\" is missing and does not have an android:defaultValue"
        )
      val rawE = s.get<Array<Parcelable>>("employees")
      val fe = rawE?.map { e -> e as User }?.toTypedArray()
        ?: throw IllegalArgumentException(
          "Argument \"employees\" is marked as non-null but was passed a null value"
        )
      // Follows the same rule as selectPosition: a present-but-null value throws, and an absent
      // key means true.
      val ie = if (s.contains("isEditAvailable")) s.get<Boolean>("isEditAvailable")
        ?: throw IllegalArgumentException(
          "Argument \"isEditAvailable\" of type boolean does not support null values"
        ) else true
      return SoldaTraFragmentArgs(fp, fe, sp, ie)
    }
  }
}
