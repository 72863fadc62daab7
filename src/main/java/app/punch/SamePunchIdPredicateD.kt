/*
 * Predicate matching any punch model whose punch id equals the given model's.
 */
package app.punch

import com.solrolio.entity.punch.PunchUserModel

class SamePunchIdPredicateD(val model: PunchUserModel) : (PunchUserModel) -> Boolean {
    override fun invoke(it: PunchUserModel) =
        it.punch.id == model.punch.id
}
