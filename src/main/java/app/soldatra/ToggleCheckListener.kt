package app.soldatra

import android.widget.CompoundButton
import com.solrolio.view.fragment.map.SoldaTraFragment

// kind=0 → toggles the map type of the SoldaTraFragment in `target`
// else   → forwards the checked state to the (Boolean) -> Unit in `target`
class ToggleCheckListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    when (kind) {
      0 -> {
        val f = target as SoldaTraFragment
        val vm = f.viewModel
        // Switches between map types 1 and 4 and stores the choice
        val mapType = if (vm.appPreferences.getMapType() == 1) 4 else 1
        vm.googleMapDelegate.setMapType(mapType)
        // apply() writes asynchronously, so a read right after this may not see the new value yet.
        vm.appPreferences.sharedPreferences.edit()
          .putInt("google.map.type", mapType)
          .apply()
      }
      else -> (target as (Boolean) -> Unit).invoke(isChecked)
    }
  }
}
