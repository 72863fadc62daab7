/*
 * Holds the navigation argument for the new-trail screen, a flow type that defaults to DEFAULT.
 * fromBundle rebuilds the arguments from a Bundle. It falls back to the default only when the key
 * check fails. A key with a null value or a type that can't be stored is rejected with an
 * exception.
 */
package trail.nav

import android.os.Bundle
import android.os.Parcelable
import app.navargs.BundleArgs
import com.solrolio.enums.NewTrailFlowType
import androidx.navigation.NavArgs
import java.io.Serializable

data class NewTrailFragmentArgs(
    val navigationFlow: NewTrailFlowType = NewTrailFlowType.DEFAULT,
) : NavArgs {

    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): NewTrailFragmentArgs {
            val navigationFlow: NewTrailFlowType
            // Only this check decides between reading the bundle and using DEFAULT, so an absent
            // key never throws.
            if (BundleArgs.hasKeyWithLoader(bundle, "bundle", NewTrailFragmentArgs::class.java, "navigationFlow")) {
                // This tests the type itself, not the stored value. If NewTrailFlowType is neither
                // Parcelable nor Serializable, every bundle that passes the check above throws
                // below.
                if (Parcelable::class.java.isAssignableFrom(NewTrailFlowType::class.java) ||
                    Serializable::class.java.isAssignableFrom(NewTrailFlowType::class.java)
                ) {
                    // An explicit null under the key throws instead of falling back to DEFAULT. A
                    // value of another type throws ClassCastException.
                    navigationFlow = bundle.get("navigationFlow") as NewTrailFlowType?
                        ?: throw IllegalArgumentException(
                            "Argument \"navigationFlow\" is marked as non-null but was passed a null value.",
                        )
                } else {
                    throw UnsupportedOperationException(
                        NewTrailFlowType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                navigationFlow = NewTrailFlowType.DEFAULT
            }
            return NewTrailFragmentArgs(navigationFlow)
        }
    }
}
