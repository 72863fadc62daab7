/*
 * Builds FragmentEmployeeClockInSettingsBinding from a LayoutInflater, an optional parent and an
 * attach flag. It inflates the layout, attaches it on request, then looks up the recycler view and
 * the toolbar by id. A missing view raises NullPointerException naming that view's resource.
 */
package com.solrolio.view.fragment.employee.employeeProfile

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.view.customView.toolbar.DefaultToolbar
import databinding.FragmentEmployeeClockInSettingsBinding

class ClockInSettingsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEmployeeClockInSettingsBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentEmployeeClockInSettingsBinding {
        // Layout holding the recycler view and the toolbar
        val root = p1.inflate(2131558549, p2, false)
        // Inflation above always passes false, so attaching happens only here; a true flag with a
        // null parent throws at the !! operator.
        if (p3) {
            p2!!.addView(root)
        }
        val itemList = ViewBindings.findChildViewById<RecyclerView>(root, 2131363713)
        // The list is checked first, so when both views are missing only the list's id appears in
        // the error.
        if (itemList != null) {
            val toolbar = ViewBindings.findChildViewById<DefaultToolbar>(root, 2131364067)
            if (toolbar != null) {
                return FragmentEmployeeClockInSettingsBinding(
                    root as ConstraintLayout,
                    itemList,
                    toolbar
                )
            }
            val missingId = root.resources.getResourceName(2131364067)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val missingId = root.resources.getResourceName(2131363713)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    companion object {
        /**
         * The inflater holds no state, so this one instance serves every fragment that uses it.
         */
        val INFLATER = ClockInSettingsBindingInflater()
    }
}
