/*
 * Describes the navigation action from the company info screen to the industries edit screen. It
 * passes one string telling the destination where it was opened from, and equality and hashing
 * depend on that string alone.
 */
package app.navigation.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

class ActionProfileCompanyInfoFragmentToIndustriesEditFragment(val navigateFrom:String =
      "companyInfoScreen"): NavDirections {
   override val actionId: Int
      get() = R.id.action_profileCompanyInfoFragment_to_industriesEdit_fragment

   override val arguments: Bundle
      get() {
         val result = Bundle()
         // Stored as a plain string. With the default, the receiver gets "companyInfoScreen".
         result.putString("navigateFrom", this.navigateFrom)
         return result
      }

   public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionProfileCompanyInfoFragmentToIndustriesEditFragment) return false
      if (this.navigateFrom != other.navigateFrom) return false
      return true
   }

   public override fun hashCode(): Int = navigateFrom.hashCode()

   public override fun toString(): String =
         "ActionProfileCompanyInfoFragmentToIndustriesEditFragment(navigateFrom=${this.navigateFrom})"
}
