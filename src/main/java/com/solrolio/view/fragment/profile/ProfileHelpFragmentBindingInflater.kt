/*
 * Inflates fragment_profile_help and wraps its root, recycler view and toolbar in
 * FragmentProfileHelpBinding, failing fast when a required view is absent. Because the class
 * implements the (LayoutInflater, ViewGroup?, Boolean) function type, the shared INFLATER can be
 * passed straight to the fragment's base class as its binding factory.
 */
package com.solrolio.view.fragment.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.R
import com.solrolio.databinding.FragmentProfileHelpBinding
import com.solrolio.view.customView.toolbar.DefaultToolbar

class ProfileHelpFragmentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileHelpBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentProfileHelpBinding {
        // Always inflates unattached, so the container still supplies layout params, and attaching
        // is decided separately from attachToRoot below.
        val root = inflater.inflate(R.layout.fragment_profile_help, container, false)
        if (attachToRoot) {
            container?.addView(root)
        }
        // The views are checked in order, recyclerView first and then toolbar, and the exception
        // names only the first one missing.
        val rvVerticalList = root.findViewById<RecyclerView>(R.id.recyclerView)
        if (rvVerticalList != null) {
            val toolbar = root.findViewById<DefaultToolbar>(R.id.toolbar)
            if (toolbar != null) {
                // The cast requires the layout root to be a ConstraintLayout; any other root type
                // throws ClassCastException here.
                return FragmentProfileHelpBinding(root as ConstraintLayout, rvVerticalList, toolbar)
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(
                        R.id.toolbar
                    )}"
                )
            }
        } else {
            throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.recyclerView
                )}"
            )
        }
    }

    companion object {
        /**
         * The inflater keeps no state, so one instance serves every fragment that uses it.
         */
        val INFLATER = ProfileHelpFragmentBindingInflater()
    }
}
