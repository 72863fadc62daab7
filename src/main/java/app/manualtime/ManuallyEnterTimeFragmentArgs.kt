/*
 * Reads the manual-time screen's three optional inputs back out of a navigation Bundle. fromBundle
 * treats each key on its own and leaves a property null when its key is absent, so an empty Bundle
 * yields an instance with all three null.
 */
package app.manualtime

import android.os.Bundle
import android.os.Parcelable
import app.navargs.BundleArgs
import androidx.navigation.NavArgs
import com.solrolio.entity.project.Project
import com.solrolio.entity.user.User
import java.io.Serializable

data class ManuallyEnterTimeFragmentArgs(
    val project: Project? = null,
    val date: String? = null,
    val preselectedUser: User? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManuallyEnterTimeFragmentArgs {
            return ManuallyEnterTimeFragmentArgs(
                project = when {
                    // The presence of project is checked through BundleArgs.hasKeyWithLoader,
                    // unlike the plain containsKey used for date and preselectedUser.
                    BundleArgs.hasKeyWithLoader(bundle, "bundle", ManuallyEnterTimeFragmentArgs::class.java, "project") -> {
                        when {
                            // The type check runs only when the key is present; a stored value of
                            // some other class fails the cast with ClassCastException.
                            Parcelable::class.java.isAssignableFrom(Project::class.java) ||
                            Serializable::class.java.isAssignableFrom(Project::class.java) -> bundle["project"] as Project?
                            else -> throw UnsupportedOperationException(Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    }
                    else -> null
                },
                date = when {
                    // Example: a Bundle holding only date gives
                    // ManuallyEnterTimeFragmentArgs(null, date, null).
                    bundle.containsKey("date") -> bundle.getString("date")
                    else -> null
                },
                preselectedUser = when {
                    bundle.containsKey("preselectedUser") -> when {
                        Parcelable::class.java.isAssignableFrom(User::class.java) ||
                        Serializable::class.java.isAssignableFrom(User::class.java) -> bundle["preselectedUser"] as User?
                        else -> throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    else -> null
                }
            )
        }
    }
}
