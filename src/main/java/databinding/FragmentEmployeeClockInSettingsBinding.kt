package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solrolio.view.customView.toolbar.DefaultToolbar

/** Views of fragment_employee_clock_in_settings: the list of the clock-in row and permissions, and the toolbar. */
class FragmentEmployeeClockInSettingsBinding(
    val rootView: ConstraintLayout,
    val recyclerView: RecyclerView,
    val toolbar: DefaultToolbar
) : ViewBinding {
    override fun getRoot(): View = rootView
}
