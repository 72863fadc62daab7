/*
 * Holds five navigation arguments, a flag plus four strings, and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both readers go field by field: a missing key falls back to the
 * constructor default (empty string or false), while a key that is present but holds null aborts
 * with IllegalArgumentException. Equality and hashing cover all five fields, so two instances read
 * from matching sources compare equal. The flag is stored under "las_vegas" in both sources,
 * unlike the string fields, whose keys match their property names.
 */
package app.auth.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.navargs.BundleArgs
import androidx.navigation.NavArgs

/**
 * The constructor puts lasVegas first, so both readers pass it ahead of the strings, and any
 * positional call must keep that order.
 */
class CreateCompanyArgs(
    public val lasVegas: Boolean = false,
    public val companyName: String = "",
    public val ownerName: String = "",
    public val phoneNumber: String = "",
    public val emailAddress: String = ""
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateCompanyArgs) return false

        if (companyName != other.companyName) return false
        if (ownerName != other.ownerName) return false
        if (phoneNumber != other.phoneNumber) return false
        if (emailAddress != other.emailAddress) return false
        if (lasVegas != other.lasVegas) return false

        return true
    }

    /**
     * Combines the fields in the same order equals checks them, multiplying by 31 at each step;
     * for all-empty strings and false the result is 31*0+1237 = 1237, since an empty string hashes
     * to 0 and false hashes to 1237.
     */
    override fun hashCode(): Int {
        var result = companyName.hashCode()
        result = 31 * result + ownerName.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + emailAddress.hashCode()
        result = 31 * result + lasVegas.hashCode()
        return result
    }

    override fun toString(): String =
        "CreateCompanyFragmentArgs(companyName=$companyName, ownerName=$ownerName, phoneNumber=$phoneNumber, emailAddress=$emailAddress, lasVegas=$lasVegas)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CreateCompanyArgs {
            // Declared nullable because getString can return null; the check below narrows it
            // before it reaches the constructor.
            var companyName: String?
            // Checks the bundle parameter and tells whether it holds the key
            if (BundleArgs.hasKeyWithLoader(bundle, "bundle", CreateCompanyArgs::class.java, "companyName")) {
                companyName = bundle.getString("companyName")
                // A key that is present but null is treated as an error rather than falling back
                // to the default, so a caller cannot clear a field by putting null.
                if (companyName == null) {
                    throw IllegalArgumentException("Argument \"companyName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key yields the empty string, matching the constructor default.
                companyName = ""
            }
            var ownerName: String?
            if (bundle.containsKey("ownerName")) {
                ownerName = bundle.getString("ownerName")
                if (ownerName == null) {
                    throw IllegalArgumentException("Argument \"ownerName\" is marked as non-null but was passed a null value.")
                }
            } else {
                ownerName = ""
            }
            var phoneNumber: String?
            if (bundle.containsKey("phoneNumber")) {
                phoneNumber = bundle.getString("phoneNumber")
                if (phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                phoneNumber = ""
            }
            var emailAddress: String?
            if (bundle.containsKey("emailAddress")) {
                emailAddress = bundle.getString("emailAddress")
                if (emailAddress == null) {
                    throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                emailAddress = ""
            }
            val lasVegas: Boolean
            // getBoolean yields a primitive, so no null check is needed here; only the absence of
            // the key selects the false default.
            if (bundle.containsKey("las_vegas")) {
                lasVegas = bundle.getBoolean("las_vegas")
            } else {
                lasVegas = false
            }
            return CreateCompanyArgs(lasVegas, companyName, ownerName, phoneNumber, emailAddress)
        }
    }

    /**
     * Reads the same five arguments from a SavedStateHandle, using the same keys and defaults as
     * fromBundle.
     */
    public class SavedStateFactory {
        public companion object {
            @JvmStatic
            public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateCompanyArgs {
                var companyName: String?
                if (savedStateHandle.contains("companyName")) {
                    companyName = savedStateHandle.get<String>("companyName")
                    if (companyName == null) {
                        throw IllegalArgumentException("Argument \"companyName\" is marked as non-null but was passed a null value")
                    }
                } else {
                    companyName = ""
                }
                var ownerName: String?
                if (savedStateHandle.contains("ownerName")) {
                    ownerName = savedStateHandle.get<String>("ownerName")
                    if (ownerName == null) {
                        throw IllegalArgumentException("Argument \"ownerName\" is marked as non-null but was passed a null value")
                    }
                } else {
                    ownerName = ""
                }
                var phoneNumber: String?
                if (savedStateHandle.contains("phoneNumber")) {
                    phoneNumber = savedStateHandle.get<String>("phoneNumber")
                    if (phoneNumber == null) {
                        throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
                    }
                } else {
                    phoneNumber = ""
                }
                var emailAddress: String?
                if (savedStateHandle.contains("emailAddress")) {
                    emailAddress = savedStateHandle.get<String>("emailAddress")
                    if (emailAddress == null) {
                        throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value")
                    }
                } else {
                    emailAddress = ""
                }
                // Nullable here because SavedStateHandle.get returns a boxed value that may be
                // null, unlike Bundle.getBoolean.
                val lasVegas: Boolean?
                if (savedStateHandle.contains("las_vegas")) {
                    lasVegas = savedStateHandle.get<Boolean>("las_vegas")
                    // Unlike fromBundle, a stored null flag is rejected instead of being read as
                    // false.
                    if (lasVegas == null) {
                        throw IllegalArgumentException("Argument \"las_vegas\" of type boolean does not support null values")
                    }
                } else {
                    lasVegas = false
                }
                return CreateCompanyArgs(lasVegas, companyName, ownerName, phoneNumber, emailAddress)
            }
        }
    }
}
