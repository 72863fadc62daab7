package app.clockin

import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.view.customView.leaderboardPodium.LeaderboardPodiumView

/**
 * Mode 0 is the negation of LeaderboardUserLambda's and needs an ArrayList; the other mode needs
 * at least two leaderboards entries.
 */
class LeaderboardRankLambda(private val m: Int, private val c: Any) : Function1<Any?, Any> {
    override fun invoke(p1: Any?) = when(m) {
        // Returns true only when the user ID is not present in the given list
        0 -> { val ids = c as ArrayList<*>; ids.contains((p1 as ClockInOutUser).id).not() }
        // On click, notifies the onEmployeeClicked callback with the second employee's user ID.
        else -> { val podium = c as LeaderboardPodiumView; podium.onEmployeeClicked.invoke(podium.leaderboards[1].userId); Unit }
    }
}
