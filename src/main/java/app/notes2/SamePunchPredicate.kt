/*
 * Matches any punch whose id equals the given punch's id, for use with list lookups and removals.
 */
package app.notes2

import com.solrolio.entity.punch.Punch

class SamePunchPredicate(
    private val punch: Punch
) : Function1<Punch, Boolean> {
    override fun invoke(other: Punch): Boolean {
        return other.id == punch.id
    }
}
