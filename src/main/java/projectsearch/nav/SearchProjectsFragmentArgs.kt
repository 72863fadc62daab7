/*
 * Rebuilds the search screen's single required argument, the active filter type, from a navigation
 * Bundle. It fails loudly instead of falling back to a default.
 */
package projectsearch.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solrolio.enums.ProjectFilterType
import java.io.Serializable

data class SearchProjectsFragmentArgs(
    @JvmField
    val activeFilterType: ProjectFilterType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchProjectsFragmentArgs {
            // The class loader is set before reading so the Bundle can unmarshal
            // ProjectFilterType, which is an app class.
            bundle.classLoader = SearchProjectsFragmentArgs::class.java.classLoader
            val activeFilterType: ProjectFilterType
            if (bundle.containsKey("activeFilterType")) {
                if (Parcelable::class.java.isAssignableFrom(ProjectFilterType::class.java) || Serializable::class.java.isAssignableFrom(ProjectFilterType::class.java)) {
                    // A key that is present but holds null is rejected, because the argument is
                    // non-null.
                    activeFilterType = bundle.get("activeFilterType") as ProjectFilterType?
                        ?: throw IllegalArgumentException("Argument \"activeFilterType\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException(ProjectFilterType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // There is no default value, so a Bundle without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"activeFilterType\" is missing and does not have an android:defaultValue")
            }
            return SearchProjectsFragmentArgs(activeFilterType)
        }
    }
}
