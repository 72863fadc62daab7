package app.soldatra

import android.view.View
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.leaderboard.LeaderboardSortingType
import com.solrolio.view.customView.leaderboardSortingTypeSelector.LeaderboardSortingTypeSelector
import com.solrolio.view.fragment.map.SoldaTraFragment
import com.google.android.gms.maps.model.LatLng

// kind=0 → moves the map camera to the punch's clock-out location
// else   → selects the TOTAL_CLOCK_IN sorting type on the selector in `target`
class ClockOutLocationLambda(
  val target: Any,
  val kind: Int
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        p1 as Punch
        val vm = (target as SoldaTraFragment).viewModel
        val clockedOutLocation = p1.clockedOutLocation
        // A punch without a clock-out location is a no-op: the camera stays where it is.
        if (clockedOutLocation != null) {
          vm.googleMapDelegate.animateCameraTo(LatLng(clockedOutLocation.latitude, clockedOutLocation.longitude))
        }
      }
      else -> {
        // The View is only type-checked. A non-View argument throws before TOTAL_CLOCK_IN is
        // selected.
        p1 as View
        (target as LeaderboardSortingTypeSelector).applySortingType(LeaderboardSortingType.TOTAL_CLOCK_IN)
      }
    }
  }
}
