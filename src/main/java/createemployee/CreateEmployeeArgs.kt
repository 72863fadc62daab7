package createemployee

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navargs.BundleArgs

/**
 * Represents the arguments required to create an employee.
 *
 * @property userName The name of the user.
 * @property phoneNumber The phone number of the user.
 * @property companyCode The code of the company.
 * @property companyName The name of the company.
 */
data class CreateEmployeeArgs(val userName: String = "", val phoneNumber: String = "", val companyCode: String = "", val companyName: String = "") : NavArgs {

	/**
	 * The text names CreateEmployeeFragmentArgs, so log output shows that name rather than this
	 * class's name.
	 */
	override fun toString(): String {
		return "CreateEmployeeFragmentArgs(userName=$userName, phoneNumber=$phoneNumber, companyCode=$companyCode, companyName=$companyName)"
	}

	companion object {
		/**
		 * Converts a `Bundle` object into an instance of `CreateEmployeeArgs`.
		 *
		 * @param bundle The `Bundle` containing the arguments. Keys that are missing fall back to an empty string.
		 *
		 * @return An instance of `CreateEmployeeArgs` populated with the data from the provided bundle.
		 *
		 * @throws IllegalArgumentException If the "userName", "phoneNumber", "companyCode", or "companyName" key is
		 * present but its value is `null`.
		 */
		@JvmStatic
		fun fromBundle(bundle: Bundle): CreateEmployeeArgs {
			val userName: String
			// Only userName is checked through BundleArgs.hasKeyWithLoader; the other three keys
			// use containsKey directly.
			if (BundleArgs.hasKeyWithLoader(bundle, "bundle", CreateEmployeeArgs::class.java, "userName")) {
				// A key that is present but holds null throws, while an absent key falls back to
				// an empty string; the same rule applies to each argument below.
				userName = bundle.getString("userName") ?: throw IllegalArgumentException(
					"Argument \"userName\" is marked as non-null but was passed a null value."
				)
			} else {
				userName = ""
			}

			val phoneNumber: String
			if (bundle.containsKey("phoneNumber")) {
				phoneNumber = bundle.getString("phoneNumber") ?: throw IllegalArgumentException(
					"Argument \"phoneNumber\" is marked as non-null but was passed a null value."
				)
			} else {
				phoneNumber = ""
			}

			val companyCode: String
			if (bundle.containsKey("companyCode")) {
				companyCode = bundle.getString("companyCode") ?: throw IllegalArgumentException(
					"Argument \"companyCode\" is marked as non-null but was passed a null value."
				)
			} else {
				companyCode = ""
			}

			val companyName: String
			if (bundle.containsKey("companyName")) {
				companyName = bundle.getString("companyName") ?: throw IllegalArgumentException(
					"Argument \"companyName\" is marked as non-null but was passed a null value."
				)
			} else {
				companyName = ""
			}

			// An empty string here can mean either a missing key or a key explicitly set to empty;
			// the result does not tell them apart.
			return CreateEmployeeArgs(userName, phoneNumber, companyCode, companyName)
		}
	}
}
