/*
 * Describes the navigation action from the company info screen to the pay period setup screen. It
 * carries an optional pay period and a begin date held as a Long. arguments writes both into the
 * Bundle, and equals and hashCode depend on both.
 */
package app.navigation.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.PayPeriod
import java.io.Serializable

/**
 * The begin date defaults to 0, and a caller that gives no pay period passes null.
 */
class ActionProfileCompanyInfoFragmentToSetupPayPeriodFragment(val payPeriod:PayPeriod? = null,
      val payPeriodBeginDate:Long = 0) : NavDirections {
   override val actionId: Int
      get() = R.id.action_profileCompanyInfoFragment_to_setupPayPeriodFragment

   override val arguments: Bundle
      get() {
         val result = Bundle()
         // PayPeriod goes in as Parcelable or Serializable, whichever it implements, checked in
         // that order. A null period is stored under its key as null.
         if(Parcelable::class.java.isAssignableFrom(PayPeriod::class.java)) {
            result.putParcelable("payPeriod", this.payPeriod as Parcelable?)
         } else if(Serializable::class.java.isAssignableFrom(PayPeriod::class.java)) {
            result.putSerializable("payPeriod", this.payPeriod as Serializable?)
         }
         result.putLong("payPeriodBeginDate", this.payPeriodBeginDate)
         return result
      }

   public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionProfileCompanyInfoFragmentToSetupPayPeriodFragment) return false
      if (this.payPeriod != other.payPeriod) return false
      if (this.payPeriodBeginDate != other.payPeriodBeginDate) return false
      return true
   }

   public override fun hashCode(): Int {
      var result = payPeriod?.hashCode() ?: 0
      // A Long hash mixes its high and low 32 bits. A date of 0 hashes to 0, so the default action
      // with no period hashes to 0.
      result = 31 * result + payPeriodBeginDate.hashCode()
      return result
   }

   public override fun toString(): String = "ActionProfileCompanyInfoFragmentToSetupPayPeriodFragment(payPeriod=${this.payPeriod}, payPeriodBeginDate=${this.payPeriodBeginDate})"
}
