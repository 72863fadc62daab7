package app.clockin

import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.view.customView.leaderboardPodium.LeaderboardPodiumView

/**
 * c must be an ID list when m is 0, else a LeaderboardPodiumView. The other mode throws if
 * leaderboards is empty.
 */
class LeaderboardUserLambda(private val m: Int, private val c: Any) : Function1<Any?, Any> {
    override fun invoke(p1: Any?) = when(m) {
        // Returns true if the user is present in the given IDs list
        0 -> { val ids = c as List<*>; ids.contains((p1 as ClockInOutUser).id) }
        // On click, forwards the first employee's ID from the `leaderboards` list to the `onEmployeeClicked` callback.
        else -> { val podium = c as LeaderboardPodiumView; podium.onEmployeeClicked.invoke(podium.leaderboards[0].userId); Unit }
    }
}
