/*
 * Reads the required array of pay period ranges for the work log period sheet from a Bundle; a
 * missing key and a null array both throw IllegalArgumentException.
 */
package worklog

import android.os.Bundle
import com.solrolio.entity.workLog.PayPeriodRange
import androidx.navigation.NavArgs

data class WorkLogPeriodBottomSheetDialogArgs(
  val payPeriodRanges: Array<out PayPeriodRange>
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WorkLogPeriodBottomSheetDialogArgs {
      bundle.setClassLoader(WorkLogPeriodBottomSheetDialogArgs::class.java.classLoader)
      val __payPeriodRanges : Array<out PayPeriodRange>?
      if (bundle.containsKey("payPeriodRanges")) {
        val	__array = bundle.getParcelableArray("payPeriodRanges")
        if (__array != null) {
            // The stored array is typed as Parcelable[], so each element is cast into a new
            // PayPeriodRange array; any other element type throws ClassCastException, and an empty
            // stored array gives an empty result.
            __payPeriodRanges = Array<PayPeriodRange>(__array.size, { __array[it] as PayPeriodRange})
        } else {
          __payPeriodRanges = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"payPeriodRanges\" is missing and does not have an android:defaultValue")
      }
      if (__payPeriodRanges == null) {
        throw IllegalArgumentException("Argument \"payPeriodRanges\" is marked as non-null but was passed a null value.")
      }
      return WorkLogPeriodBottomSheetDialogArgs(__payPeriodRanges)
    }
  }
}
