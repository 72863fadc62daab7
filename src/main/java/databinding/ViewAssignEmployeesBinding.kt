/*
 * Each field holds one view of an inflated assign-employees layout, so callers reach it directly;
 * getRoot hands the ConstraintLayout to whatever needs the binding's top view.
 */
package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import com.solrolio.view.customView.brimeVex.BrimeVexGroup

/** Views of view_assign_employees: the hint, the employees' chips and the overlay over them. */
class ViewAssignEmployeesBinding(
    val rootView: ConstraintLayout,
    val assignEmployeeHint: MaterialTextView,
    val assignEmployeesChipGroup: BrimeVexGroup,
    val chipBottomLine: View,
    val chipLogo: AppCompatImageView,
    val overlayView: View
) : ViewBinding {
    /**
     * Returns the ConstraintLayout that was passed in, typed as a plain View as ViewBinding
     * declares.
     */
    override fun getRoot(): View = rootView
}
