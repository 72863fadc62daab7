package app.soldatra

import android.view.View
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.leaderboard.LeaderboardSortingType
import com.solrolio.view.customView.leaderboardSortingTypeSelector.LeaderboardSortingTypeSelector
import com.solrolio.view.fragment.map.SoldaTraFragment
import com.google.android.gms.maps.model.LatLng

// kind=0 → moves the map camera to the punch's clock-in location
// else   → selects the DAYS_STREAK sorting type on the selector in `target`
class ClockInLocationLambda(
  val target: Any,
  val kind: Int
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        p1 as Punch
        val vm = (target as SoldaTraFragment).viewModel
        val clockedInLocation = p1.clockedInLocation
        // A punch without a clock-in location is a no-op: the camera stays where it is.
        if (clockedInLocation != null) {
          vm.googleMapDelegate.animateCameraTo(LatLng(clockedInLocation.latitude, clockedInLocation.longitude))
        }
      }
      else -> {
        // The View is only type-checked. A non-View argument throws before DAYS_STREAK is
        // selected.
        p1 as View
        (target as LeaderboardSortingTypeSelector).applySortingType(LeaderboardSortingType.DAYS_STREAK)
      }
    }
  }
}
