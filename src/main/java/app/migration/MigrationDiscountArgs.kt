/*
 * Navigation directions for one fixed action, carrying a single boolean under the key
 * "firstRunLogic"; the no-argument constructor sets it to false. Equality and hashCode depend only
 * on that flag.
 */
package app.migration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

class MigrationDiscountArgs(
    private val firstRunLogic: Boolean
) : NavDirections {
    constructor() : this(false)

    override val actionId: Int = R.id.action_migration_discount_to_home_host_fragment

    /**
     * A new Bundle is built on each read, so edits to one returned bundle never show up in the
     * next.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("firstRunLogic", this.firstRunLogic)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MigrationDiscountArgs) return false

        return firstRunLogic == other.firstRunLogic
    }

    override fun hashCode(): Int {
        return firstRunLogic.hashCode()
    }

    override fun toString(): String {
        return "ActionMigrationDiscountToHomeHostFragment(firstRunLogic=$firstRunLogic)"
    }
}
