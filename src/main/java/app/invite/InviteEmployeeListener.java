package app.invite;

import com.solrolio.view.fragment.employee.inviteEmployee.InviteEmployeeFragment;

/**
 * Single callback that hands the host the employee fragment to bind.
 */
public interface InviteEmployeeListener {
    void bindEmployeeFragment(InviteEmployeeFragment inviteEmployeeFragment);
}
