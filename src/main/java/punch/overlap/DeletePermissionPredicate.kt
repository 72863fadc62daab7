/*
 * Decides whether a punch overlap may be deleted: the user has editor permission for its punch, or
 * it has no clock-out.
 */
package punch.overlap

import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.entity.user.User

class DeletePermissionPredicate(
    val user: User?
) : (PunchOverlap) -> Boolean {

    override fun invoke(punchOverlap: PunchOverlap): Boolean {
        // A null user never grants permission here, so only the missing or empty clock-out check
        // can make this true.
        return user?.hasEditorPermissionForPunch(punchOverlap.toPunch()) == true ||
            punchOverlap.clockedOutAt.isNullOrEmpty()
    }
}
