/*
 * Wraps a PunchIdMatcher as a java.util.function.Predicate, so the list's removeIf can use it.
 */
package punch.overlap

import com.solrolio.entity.punch.PunchOverlapUiEntity
import java.util.function.Predicate

class FunctionPredicate(
    val function: PunchIdMatcher
) : Predicate<PunchOverlapUiEntity> {
    override fun test(t: PunchOverlapUiEntity): Boolean = function(t)
}
