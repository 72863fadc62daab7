/*
 * Forwards a map callback value: with kind 0 it must be a Number used as a message resource id.
 * With any other kind it must be a LatLng that is reverse-geocoded.
 */
package app.profile2

import app.onboarding3.BaseViewModel
import app.project.editor.AddProjectViewModel
import com.google.android.gms.maps.model.LatLng

class MapCallbackLambda(private val target: BaseViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            (0) -> (target as EmployeeViewModel).showMessageResId((p1 as Number).toInt())
            else -> (target as AddProjectViewModel).reverseGeocode((p1 as LatLng).latitude, (p1 as LatLng).longitude)
        }
    }

}
