/*
 * Passes the active project filter to the global action that opens the project search fragment.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.ProjectFilterType
import java.io.Serializable

data class SearchProjectsArgs(
    val activeFilterType: ProjectFilterType
) : NavDirections {
    override val actionId: Int = R.id.action_global_searchProjectsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first. Otherwise the type must be Serializable, as every enum
            // is; if it is neither, reading arguments throws UnsupportedOperationException instead
            // of leaving the key out.
            if (Parcelable::class.java.isAssignableFrom(ProjectFilterType::class.java)) {
                result.putParcelable("activeFilterType", this.activeFilterType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ProjectFilterType::class.java)) {
                    throw UnsupportedOperationException(
                        ProjectFilterType::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("activeFilterType", this.activeFilterType as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchProjectsArgs) return false

        if (activeFilterType != other.activeFilterType) return false

        return true
    }

    override fun hashCode(): Int {
        // With one property, the hash is just activeFilterType's own hash, with no 31 multiplier.
        val result = activeFilterType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalSearchProjectsFragment(activeFilterType=${this.activeFilterType})"
    }
}
