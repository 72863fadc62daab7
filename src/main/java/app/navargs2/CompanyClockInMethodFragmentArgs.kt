/*
 * Rebuilds the clock-in method screen's arguments from a Bundle: when BundleArgs.hasKeyWithLoader
 * reports a navigateTo entry, it is cast to NavigateTo, provided that type is Parcelable or
 * Serializable; otherwise NavigateTo.DEFAULT is used, matching the constructor default.
 */
package app.navargs2

import android.os.Bundle
import android.os.Parcelable
import app.navargs.BundleArgs
import com.solrolio.enums.NavigateTo
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Type-safe navigation arguments for the company clock-in method screen.
 */
data class CompanyClockInMethodFragmentArgs(
    val navigateTo: NavigateTo = NavigateTo.DEFAULT,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompanyClockInMethodFragmentArgs {
            var __navigateTo: NavigateTo

            if (BundleArgs.hasKeyWithLoader(bundle, "bundle", CompanyClockInMethodFragmentArgs::class.java, "navigateTo")) {
                // The test is on the NavigateTo class, not on the stored value, so it gives the
                // same result on every call.
                if ((Parcelable::class.java.isAssignableFrom(NavigateTo::class.java)) || Serializable::class.java.isAssignableFrom(NavigateTo::class.java)) {
                    // A key present with a null value throws instead of falling back to DEFAULT.
                    __navigateTo = bundle.get("navigateTo") as NavigateTo? ?: throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NavigateTo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __navigateTo = NavigateTo.DEFAULT
            }

            return CompanyClockInMethodFragmentArgs(__navigateTo)
        }
    }
}
