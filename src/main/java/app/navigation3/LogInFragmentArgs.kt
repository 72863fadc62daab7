/*
 * Rebuilds the login screen's four arguments from either a Bundle or a SavedStateHandle, with the
 * same defaults on both paths. A missing key gives the default, an empty string or false, while a
 * key that is present but holds null throws IllegalArgumentException instead of falling back. The
 * two factory methods share no state and can be called in any order.
 */
package app.navigation3

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LogInFragmentArgs(
  val phoneNumber: String = "",
  val companyName: String = "",
  val isNewInvitedLabourer: Boolean = false,
  val shouldShowPrivacyPolicy: Boolean = false
): NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LogInFragmentArgs {
      // Sets the bundle's class loader before any value is read, so that unparcelling its contents
      // uses this class's loader.
      bundle.classLoader = LogInFragmentArgs::class.java.classLoader
      val __phoneNumber : String
      if (bundle.containsKey("phoneNumber")) {
        // getString returns null both for an absent key and for a stored null; because containsKey
        // is checked first, only the stored-null case reaches the throw. Example: a bundle holding
        // phoneNumber = null throws, while a bundle without the key yields "".
        __phoneNumber = bundle.getString("phoneNumber") ?:
            throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
      } else {
        __phoneNumber = ""
      }
      val __companyName : String
      if (bundle.containsKey("companyName")) {
        __companyName = bundle.getString("companyName") ?:
            throw IllegalArgumentException("Argument \"companyName\" is marked as non-null but was passed a null value.")
      } else {
        __companyName = ""
      }
      val __isNewInvitedLabourer : Boolean
      if (bundle.containsKey("isNewInvitedLabourer")) {
        // getBoolean never returns null, so a present key is read directly; a stored value of
        // another type reads as false.
        __isNewInvitedLabourer = bundle.getBoolean("isNewInvitedLabourer")
      } else {
        __isNewInvitedLabourer = false
      }
      val __shouldShowPrivacyPolicy : Boolean
      if (bundle.containsKey("shouldShowPrivacyPolicy")) {
        __shouldShowPrivacyPolicy = bundle.getBoolean("shouldShowPrivacyPolicy")
      } else {
        __shouldShowPrivacyPolicy = false
      }
      return LogInFragmentArgs(__phoneNumber, __companyName, __isNewInvitedLabourer,
          __shouldShowPrivacyPolicy)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LogInFragmentArgs {
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle["phoneNumber"]
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        __phoneNumber = ""
      }
      val __companyName : String?
      if (savedStateHandle.contains("companyName")) {
        __companyName = savedStateHandle["companyName"]
        if (__companyName == null) {
          throw IllegalArgumentException("Argument \"companyName\" is marked as non-null but was passed a null value")
        }
      } else {
        __companyName = ""
      }
      val __isNewInvitedLabourer : Boolean?
      if (savedStateHandle.contains("isNewInvitedLabourer")) {
        __isNewInvitedLabourer = savedStateHandle["isNewInvitedLabourer"]
        // Unlike fromBundle, a boolean key that is present but null throws here instead of reading
        // as false.
        if (__isNewInvitedLabourer == null) {
          throw IllegalArgumentException("Argument \"isNewInvitedLabourer\" of type boolean does not support null values")
        }
      } else {
        __isNewInvitedLabourer = false
      }
      val __shouldShowPrivacyPolicy : Boolean?
      if (savedStateHandle.contains("shouldShowPrivacyPolicy")) {
        __shouldShowPrivacyPolicy = savedStateHandle["shouldShowPrivacyPolicy"]
        if (__shouldShowPrivacyPolicy == null) {
          throw IllegalArgumentException("Argument \"shouldShowPrivacyPolicy\" of type boolean does not support null values")
        }
      } else {
        __shouldShowPrivacyPolicy = false
      }
      // The null checks above smart-cast the nullable locals, so they can be passed as non-null
      // constructor arguments.
      return LogInFragmentArgs(__phoneNumber, __companyName, __isNewInvitedLabourer,
          __shouldShowPrivacyPolicy)
    }
  }
}
