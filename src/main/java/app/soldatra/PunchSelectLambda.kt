package app.soldatra

import android.view.View
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.leaderboard.LeaderboardSortingType
import com.solrolio.view.customView.leaderboardSortingTypeSelector.LeaderboardSortingTypeSelector
import com.solrolio.view.fragment.map.SoldaTraFragment
import app.punch2.OpenEditPunchAction

// kind=0 → opens the selected punch of the SoldaTraFragment in `target`
// else   → selects the ALL sorting type on the selector in `target`
class PunchSelectLambda(
  val target: Any,
  val kind: Int
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        // For kind 0 the argument must be a non-null Punch. Anything else throws before dispatch.
        p1 as Punch
        val f = target as SoldaTraFragment
        val vm = f.viewModel
        vm.dispatch(OpenEditPunchAction(vm, p1))
      }
      else -> {
        // The View is only type-checked. A non-View argument throws before the sorting type
        // changes.
        p1 as View
        (target as LeaderboardSortingTypeSelector).applySortingType(LeaderboardSortingType.ALL)
      }
    }
  }
}
