/*
 * Navigation directions from the home host screen to project search, carrying the active filter
 * type. The filter is stored as a Parcelable or a Serializable, depending on which interface its
 * class implements.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.ProjectFilterType
import java.io.Serializable

class HomeToSearchProjectsAction(
    @JvmField val activeFilterType: ProjectFilterType,
    ) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        // The test looks at the declared class, not the value, so the same branch runs on every
        // read. Parcelable is checked first. A Kotlin enum, which is Serializable, reaches the
        // second branch unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProjectFilterType::class.java)) {
            putParcelable("activeFilterType",this@HomeToSearchProjectsAction.activeFilterType as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProjectFilterType::class.java)) {
            putSerializable("activeFilterType",this@HomeToSearchProjectsAction.activeFilterType as
                    Serializable)
        } else {
            // This is thrown when arguments is read, not when the object is built.
            throw UnsupportedOperationException(ProjectFilterType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override val actionId: Int get() = R.id.action_homeHostFragment_to_searchProjectsFragment

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeToSearchProjectsAction

        // Equality and hash depend only on the filter type's own equals and hashCode.
        if (activeFilterType != other.activeFilterType) return false

        return true
    }

    override fun hashCode(): kotlin.Int{
        return activeFilterType.hashCode()
    }

    override fun toString(): kotlin.String {
        return "ActionHomeHostFragmentToSearchProjectsFragment(activeFilterType=$activeFilterType)"
    }
}
