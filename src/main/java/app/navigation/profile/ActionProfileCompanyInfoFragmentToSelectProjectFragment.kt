/*
 * Describes the navigation action from the company info screen to the project selection screen. It
 * passes a supplier-filter flag and an optional assigned user id. Both values go into the Bundle,
 * and both take part in equals and hashCode.
 */
package app.navigation.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

class ActionProfileCompanyInfoFragmentToSelectProjectFragment(val filterOutSuppliers:Boolean
      = false, val assignedUserId:String? = null) : NavDirections {
   override val actionId: Int
      get() = R.id.action_profileCompanyInfoFragment_to_selectProjectFragment

   override val arguments: Bundle
      get() {
         val result = Bundle()
         result.putBoolean("filterOutSuppliers", this.filterOutSuppliers)
         // A null assignedUserId is still stored under its key, as null, rather than left out.
         result.putString("assignedUserId", this.assignedUserId)
         return result
      }

   public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionProfileCompanyInfoFragmentToSelectProjectFragment) return false
      if (this.filterOutSuppliers != other.filterOutSuppliers) return false
      if (this.assignedUserId != other.assignedUserId) return false
      return true
   }

   public override fun hashCode(): Int {
      var result = filterOutSuppliers.hashCode()
      // hashCode on the nullable id resolves to Kotlin's null-tolerant extension, which returns 0
      // for null. With the flag false and no id, the result is 31 * 1237 = 38347.
      result = 31 * result + assignedUserId.hashCode()
      return result
   }

   public override fun toString(): String = "ActionProfileCompanyInfoFragmentToSelectProjectFragment(filterOutSuppliers=${this.filterOutSuppliers}, assignedUserId=${this.assignedUserId})"
}
