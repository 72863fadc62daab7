package slider

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.slider.Slider
import com.solrolio.enums.GeofenceType
import com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel

/**
 * The first-project page's radius slider: the radius let go of becomes the project's, and the
 * geofence on the map takes it. [kind] is the page's listener number.
 */
class SliderTouchListener(private val fragment: Fragment, private val kind: Int) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) = Unit

    override fun onStopTrackingTouch(slider: Slider) {
        val viewModel = ViewModelProvider(fragment)[OnboardingCreateFirstProjectViewModel::class.java]
        val radius = slider.value.toDouble()
        viewModel.radius = radius
        viewModel.newProject.location?.radius = radius.toFloat()
        viewModel.updateDistanceLabel(radius)
        viewModel.googleMapDelegate.geofenceAreaHelper.updateRadius(radius, GeofenceType.NORMAL)
    }
}
