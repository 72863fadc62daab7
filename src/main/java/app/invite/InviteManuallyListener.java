package app.invite;

import com.solrolio.view.fragment.employee.inviteEmployee.InviteManuallyFragment;

/**
 * The fragment component as Hilt_InviteManuallyFragment sees it: it sets the injected fields
 * of the manual-entry fragment (the method its base calls).
 */
public interface InviteManuallyListener {
    void injectInviteManuallyFragment(InviteManuallyFragment inviteManuallyFragment);
}
