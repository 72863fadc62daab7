/*
 * Lists the three ways of inviting an employee as tabs. Each one supplies, through
 * FragmentProvider, a lambda that creates a fresh fragment on every call, and a string resource
 * for its tab label.
 */
package com.solrolio.enums.tabs

import androidx.fragment.app.Fragment
import app.fragment.FragmentProvider
import com.solrolio.R
import com.solrolio.view.fragment.employee.inviteEmployee.InviteContactsFragment
import com.solrolio.view.fragment.employee.inviteEmployee.InviteLinkFragment
import com.solrolio.view.fragment.employee.inviteEmployee.InviteManuallyFragment

enum class InviteEmployeeTab(override val fragment: () -> Fragment, val tabNameResId: Int) : FragmentProvider
{
    CONTACTS({ InviteContactsFragment() }, R.string.app_button_from_contacts),
    LINK({ InviteLinkFragment() }, R.string.app_button_by_link),
    MANUAL({ InviteManuallyFragment() }, R.string.app_button_manually),
}
