package map

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel

/**
 * The first-project page's map-type switch: toggles between the normal and the hybrid map and
 * stores the choice, as the project editor's switch does. [kind] is the page's listener number.
 */
class MapTypeSwitchListener(private val fragment: Fragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val viewModel = ViewModelProvider(fragment)[OnboardingCreateFirstProjectViewModel::class.java]
        val settings = viewModel.appPreferences.sharedPreferences
        val mapType = if (settings.getInt("project.google.map.type", GoogleMap.MAP_TYPE_HYBRID) != GoogleMap.MAP_TYPE_NORMAL) {
            GoogleMap.MAP_TYPE_NORMAL
        } else {
            GoogleMap.MAP_TYPE_HYBRID
        }
        viewModel.googleMapDelegate.setMapType(mapType)
        settings.edit().putInt("project.google.map.type", mapType).apply()
    }
}
