/*
 * Matches punch models whose punch id equals the given model's.
 */
package app.punch

import com.solrolio.entity.punch.PunchUserModel

class SamePunchPredicate(private val model: PunchUserModel) : (PunchUserModel) -> Boolean {
    override fun invoke(it: PunchUserModel): Boolean {
        return it.punch.id == model.punch.id
    }
}
