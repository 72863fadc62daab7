/*
 * Matches a UI entry to the given overlap by comparing the overlap's id with the id of the entry's
 * original overlap.
 */
package punch.overlap

import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.entity.punch.PunchOverlapUiEntity

class PunchIdMatcher(
    val overlap: PunchOverlap
) : (PunchOverlapUiEntity) -> Boolean {

    override fun invoke(punchOverlapUi: PunchOverlapUiEntity): Boolean {
        return overlap.id == punchOverlapUi.original.id
    }
}
