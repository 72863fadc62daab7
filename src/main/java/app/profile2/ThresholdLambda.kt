/*
 * Handles a numeric callback. Kind 0 shows a message by resource id. Any other kind updates the
 * radius label of an AddProjectViewModel and toggles its visibility.
 */
package app.profile2

import app.onboarding3.BaseViewModel
import app.project.editor.AddProjectViewModel

class ThresholdLambda(private val target: BaseViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            (0) -> (target as EmployeeViewModel).showMessageResId((p1 as Number).toInt())
            else -> (target as AddProjectViewModel).let {
                val radius = (p1 as Number).toDouble()
                it.updateRadiusLabel(radius)
                // Strictly above 60: a radius of 60 hides the view and 60.5 shows it.
                val show = radius > 60.0
                // The value is written only when it changes, so observers are not notified twice.
                if (it.isRadiusVisible.value != show) it.isRadiusVisible.value = show
            }
        }
    }

}
