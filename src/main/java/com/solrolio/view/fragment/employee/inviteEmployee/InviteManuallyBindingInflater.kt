/*
 * Inflates the manual-invite fragment layout and wraps it in its generated view binding, so the
 * fragment base class can build its binding from this single object.
 */
package com.solrolio.view.fragment.employee.inviteEmployee

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solrolio.R
import com.solrolio.databinding.FragmentInviteManuallyBinding

object InviteManuallyBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentInviteManuallyBinding {
    override fun invoke(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): FragmentInviteManuallyBinding {
        val layout = R.layout.fragment_invite_manually
        // Inflating with attach false returns the layout root itself, which bind needs, and the
        // view is attached manually below; container must be non-null when attachToParent is true.
        val view = inflater.inflate(layout, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        return FragmentInviteManuallyBinding.bind(view)
    }
}
