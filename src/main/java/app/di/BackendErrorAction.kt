/*
 * Carries an error type and a message to the backend error dialog as a NavDirections value whose
 * arguments Bundle is rebuilt on each read. Both fields are required, and equals and hashCode use
 * both of them.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.ErrorType
import java.io.Serializable

class BackendErrorAction(
  val errorType: ErrorType,
  val errorMessage: String
): NavDirections {
  override val actionId: Int = R.id.action_toBackendErrorDialog

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BackendErrorAction) return false
    if (errorType != other.errorType) return false
    if (errorMessage != other.errorMessage) return false
    return true
  }

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("errorMessage", errorMessage)
      // Unlike the message, errorType must be Parcelable or Serializable. If it is neither,
      // reading arguments throws UnsupportedOperationException instead of leaving the key out.
      if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java)) {
        result.putParcelable("errorType", errorType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
        result.putSerializable("errorType", errorType as Serializable)
      } else {
        throw UnsupportedOperationException(ErrorType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun hashCode(): Int {
    // The result is errorType.hashCode() * 31 + errorMessage.hashCode(), kept as an Int that wraps
    // on overflow.
    var result = errorType.hashCode()
    result = 31 * result + errorMessage.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionToBackendErrorDialog(errorType=$errorType, errorMessage=$errorMessage)"
}
