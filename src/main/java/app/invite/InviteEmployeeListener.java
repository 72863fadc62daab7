package app.invite;

import com.solrolio.view.fragment.employee.inviteEmployee.InviteEmployeeFragment;

/**
 * The fragment component as Hilt_InviteEmployeeFragment sees it: it sets the injected fields
 * of the employee fragment (the method its base calls).
 */
public interface InviteEmployeeListener {
    void injectInviteEmployeeFragment(InviteEmployeeFragment inviteEmployeeFragment);
}
